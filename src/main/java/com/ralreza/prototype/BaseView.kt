/*
 * Empty marker interface with one type parameter, P.
 */
package com.ralreza.prototype

interface BaseView<P>
