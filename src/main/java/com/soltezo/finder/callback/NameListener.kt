/*
 * Callback interface with a single method that receives a module name.
 */
package com.soltezo.finder.callback

interface NameListener {
    fun logModuleElapsed(moduleName: String)
}
