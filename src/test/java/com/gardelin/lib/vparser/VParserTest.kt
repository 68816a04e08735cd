/*
 * Checks VParser.parse and VParser.parseObj against the shared data map, one test per family of
 * methods a template calls as $[name::(args)]. parse always returns text, while parseObj keeps a
 * number or a list as such.
 */
package com.gardelin.lib.vparser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Brick templates evaluated as the brick code evaluates them (VParser.parse for text, parseObj
 * for values), one method family per test. A call a method refuses drops out of the text.
 */
@RunWith(RobolectricTestRunner::class)
class VParserTest {
    private val data = hashMapOf<String, Any>(
        "name" to "Bimmer", "n" to 3, "km" to 12.5, "empty" to "", "q" to "a b&c=中",
        "list" to listOf("a", "b"), "user" to mapOf("nick" to "Tom"), "grid" to listOf(listOf("a", "b")),
    )

    private fun p(exp: String) = VParser.parse(exp, data)

    @Test
    fun stringMethods() {
        assertEquals("Hi Tom, BIMMER!", p("Hi \${user.nick}, \$[toUpperCase::(\${name})]!"))
        assertEquals("bimmer", p("\$[toLowerCase::(\${name})]"))
        assertEquals("imm", p("\$[subString::(\${name},1,4)]"))
        assertEquals("B_mmer", p("\$[replaceAll::(\${name},i,_)]"))
        // A "$" replacement goes in as a literal character, not as a group reference.
        assertEquals("B\$mmer", p("\$[replaceAll::(\${name},i,\$)]"))
        // matches answers 1 for m+ on Bimmer, so the pattern need not cover the whole text.
        assertEquals("1|0|1", p("\$[startsWith::(\${name},Bi)]|\$[endsWith::(\${name},x)]|\$[matches::(\${name},m+)]"))
        assertEquals(listOf("a", "b", "c"), VParser.parseObj("\$[split::(a;b;c,;)]", data))
        // A nested call is written without its own $[...], and index counts from 0.
        assertEquals("c", p("\$[index::(split::(a;b;c,;),2)]"))
        assertEquals(6, VParser.parseObj("\$[length::(\${name})]", data))
        // Too few arguments, or an unknown method: the call drops out.
        assertEquals("", p("\$[subString::(\${name},1)]"))
        assertEquals("x", p("x\$[nope::(1)]"))
    }

    @Test
    fun numberMethods() {
        // 12.5 * 2 + 1 is 26.0, printed without the ".0".
        assertEquals("26", p("\$[calc::(\${km}*2+1)]"))
        // Brackets inside calc are escaped with a backslash, so the sum is -(1)+2 = 1.
        assertEquals("1", p("\$[calc::(-\\(1\\)+2)]"))
        assertEquals(12.0, VParser.parseObj("\$[floor::(\${km})]", data))
        // 12.5 rounds up to 13, and parseNumber with 0.00 pads to two decimals.
        assertEquals("13|13|3|12.5|12.50", p("\$[ceil::(\${km})]|\$[round::(\${km})]|\$[min::(\${km},3,7)]|\$[max::(\${km},3)]|\$[parseNumber::(\${km},0.00)]"))
        assertEquals("", p("\$[floor::(abc)]"))
    }

    @Test
    fun dateMethods() {
        // Colons inside arguments are escaped with a backslash.
        assertEquals("2024/05/12 08:30",
            p("\$[formatDate::(parseDate::(2024-05-12 08\\:30,yyyy-MM-dd HH\\:mm),yyyy/MM/dd HH\\:mm)]"))
        // A timestamp with no pattern gives nothing.
        assertEquals("", p("\$[formatDate::(1715473800000)]"))
    }

    @Test
    fun logicMethods() {
        // Comparisons answer "1"/"0", whether they compare numbers or text.
        assertEquals("1|0|1", p("\$[eq::(\${n},3)]|\$[ne::(\${n},3.0)]|\$[eq::(\${name},Bimmer)]"))
        assertEquals("1", p("\$[eq::(\${n},3)]"))
        assertEquals("1|0|1|1", p("\$[gt::(10,9)]|\$[lt::(10,9)]|\$[ge::(3,\${n})]|\$[le::(2,\${n})]"))
        // or answers 0 because neither 0 nor the empty text counts as true.
        assertEquals("1|0", p("\$[and::(eq::(\${n},3),gt::(\${n},1))]|\$[or::(0,\${empty})]"))
        assertEquals("", p("\$[gt::(1)]"))
    }

    @Test
    fun md5Methods() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", p("\$[md5_32::(abc)]"))
        // The 16-character form is the middle of the 32-character one, characters 8 to 23.
        assertEquals("3cd24fb0d6963f7d", p("\$[md5_16::(abc)]"))
    }

    @Test
    fun urlMethods() {
        // The space becomes "+", while the other reserved characters and the UTF-8 bytes of 中 are
        // percent-encoded.
        assertEquals("a+b%26c%3D%E4%B8%AD", p("\$[urlEncode::(\${q})]"))
        assertEquals("a b&c=中", p("\$[urlDecode::(urlEncode::(\${q}))]"))
        // A broken percent escape gives nothing.
        assertEquals("", p("\$[urlDecode::(%zz)]"))
    }

    @Test
    fun base64Methods() {
        // trim drops any trailing line break the encoder adds.
        assertEquals("QmltbWVy", p("\$[base64Encode::(\${name})]").trim())
        assertEquals("Bimmer", p("\$[base64Decode::(QmltbWVy)]"))
        assertEquals("", p("\$[base64Decode::(@@)]"))
    }

    @Test
    fun choiceAndListMethods() {
        assertEquals("three", p("\$[if::(eq::(\${n},3),three,other)]"))
        // if needs three arguments; with two the call drops out.
        assertEquals("", p("\$[if::(1,three)]"))
        assertEquals("Bimmer-3", p("\$[connect::(\${name},-,\${n})]"))
        assertEquals("xb", p("x\${grid[0][1]}"))
        assertEquals("1|1|0", p("\$[contains::(\${list},b)]|\$[contains::(\${name},imm)]|\$[contains::(\${name},x)]"))
        // findNotEmpty skips the empty value and the missing key.
        assertEquals("Tom", p("\$[findNotEmpty::(\${empty},\${missing},\${user.nick})]"))
        // The upper bound is excluded, so random(5,6) can only give 5, and random(3,3) has nothing
        // to give.
        assertEquals(5, VParser.parseObj("\$[random::(5,6)]", data))
        val r = VParser.parseObj("\$[random::(0,\${n})]", data) as Int
        assertTrue(r in 0..2)
        assertEquals("", p("\$[random::(3,3)]"))
    }
}
