/*
 * Exception holding a result code; HongBaoListPresenter builds one for each code other than 1.
 */
package com.ralreza.prototype.exception

class ApiException(val code: Int, msg: String?) : Exception(msg)
