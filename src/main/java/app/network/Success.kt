/*
 * Wraps a non-null value as a successful ApiResult; it is never a Failure.
 */
package app.network

class Success(val value: Any): ApiResult {
    override fun isSuccessful(): Boolean = true

    override fun getData(): Any? = this.value

    override fun isError(): Boolean {
        return (this as Any) is Failure
    }
}
