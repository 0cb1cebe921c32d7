/*
 * Another name for callback.ResultCallback, so both refer to the same type.
 */
package status

typealias StatusCallback = callback.ResultCallback
