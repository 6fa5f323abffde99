package base

/** The data service's envelope: `{reason, error_code, result}`; error_code 0 means `result` holds the answer. */
open class BaseBean<T> {
    var reason: String? = null
    var error_code: Int = 0
    var result: T? = null
}
