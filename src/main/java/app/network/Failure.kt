/*
 * Holds an ApiError as a failed ApiResult; it is never a Success, so getData returns null.
 */
package app.network

class Failure(val error: ApiError) : ApiResult {
    override fun isSuccessful(): Boolean = (this as Any) is Success

    override fun getData(): Any? =
        (this as Any).let { if (it is Success) it.value else null }

    override fun isError(): Boolean = true
}
