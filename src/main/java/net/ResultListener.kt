/*
 * Gives callback.ResultCallback a second name in net; it creates no new type.
 */
package net

typealias ResultListener = callback.ResultCallback
