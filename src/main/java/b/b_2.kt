package b

/**
 * Extends Error, not Exception, so catch blocks for Exception will not intercept it.
 */
class b_2(message: String = "An operation is not implemented.") : Error(message)
