/*
 * Stores a log tag, level, message and optional exception through setters that return the same
 * instance, then writes them to Android's Log when show() or sent() runs. Both exit early unless
 * MODE_DEBUG is true, and sent() simply calls show().
 */
package novi.norbevel.library.handlers

import android.util.Log

class ErrorHandler  (private val tag: String){
    private var MODE_DEBUG = false
    private var level = Log.DEBUG
    private var message: String = ""
    private var exception: Exception? = null


    fun getMODE_DEBUG ()    : Boolean  = MODE_DEBUG

    fun getTag ()           : String = tag

    /**
     * The tag is the class's simple name, so ErrorHandler(Foo::class.java) logs under "Foo".
     */
    constructor(tag: Class<*>): this(tag.simpleName)

    fun getLevel ()         : Int       = level
    fun getMessage ()       : String    = message
    fun getException ()     : Exception? = exception

    /**
     * Returning this allows chains such as setLevel(Log.WARN).setMessage(e).show().
     */
    fun setLevel (level: Int) : ErrorHandler {
        this.level = level
        return this
    }

    fun setMessage (message: String) : ErrorHandler {
        this.message = message
        return this
    }

    fun setMessage (message : Any) : ErrorHandler {
        this.message = message.toString()
        return this
    }

    fun setException (exception : Exception) : ErrorHandler{
        this.exception = exception

        return this
    }

    fun show (){
        if(!MODE_DEBUG)
            return

        // The level is matched against Log constants, so Log.VERBOSE or any other value goes to
        // Log.wtf.
        when (level) {

            Log.DEBUG -> Log.d(tag, this.message, exception)
            Log.INFO -> Log.i(tag, this.message, exception)
            Log.WARN -> Log.w(tag, this.message, exception)
            Log.ERROR -> Log.e(tag, this.message, exception)
            else -> Log.wtf(tag, this.message, exception)
        }
    }

    fun sent () {
        if (!MODE_DEBUG)
            return

        this.show()

    }
}
