/*
 * Resolves template values against the data map. parse picks a treatment by the value's runtime
 * type and resolves each piece through ReactParser.parseVal. parseList evaluates an expression
 * with VParser and turns the result into a typed list.
 */
package com.gardelin.lib.reactcanvas

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gardelin.lib.vparser.VParser

class Parser(var data: Map<*, *>?) {
    fun <T> parse(value: T): T {
        when {
            value is String -> {
                // The cast to T is unchecked, so a parsed result of another type fails only where
                // the caller uses it.
                return ReactParser.parseVal(value, data) as T
            }
            value is ReactCell.CornerRadius -> {
                // A new CornerRadius is built; the four corners of the given one are resolved
                // separately and it is left unchanged.
                return ReactCell.CornerRadius().apply {
                    leftB = ReactParser.parseVal(value.leftB, data)
                    leftT = ReactParser.parseVal(value.leftT, data)
                    rightB = ReactParser.parseVal(value.rightB, data)
                    rightT = ReactParser.parseVal(value.rightT, data)
                } as T
            }
            value is List<*> -> {
                return mutableListOf<Any?>().apply {
                    // Non-String elements are dropped and null results become "", so ["a", 3, "b"]
                    // yields two entries.
                    value.forEach writing@{
                        if (it !is String)
                            return@writing
                        add(ReactParser.parseVal(it, data)?:"")
                    }
                } as T
            }
            else -> return value
        }
    }

    inline fun <reified T> parseList(value:String):List<T>{
        return try {
            val parseObj = VParser.parseObj(value, data)
            return when(parseObj){
                is List<*> -> {
                    // A list result is cast without checking its elements against T.
                    parseObj as List<T>
                }
                is String -> {
                    // A String result is decoded as JSON. Because T is reified, the TypeToken
                    // carries the real element type at each call site.
                    Gson().fromJson<List<T>>(parseObj, object :TypeToken<List<T>>(){}.type)!!
                }
                else->{
                    emptyList()
                }
            }
        } catch (e:Exception){
            // Any failure, including a null from fromJson reaching !!, is printed and turned into
            // an empty list.
            e.printStackTrace()
            emptyList()
        }
    }
}
