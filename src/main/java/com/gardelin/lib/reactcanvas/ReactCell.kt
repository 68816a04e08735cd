/*
 * Holds one cell's attributes as nullable strings, so Gson can fill them from JSON and a parser
 * can resolve them. Gson builds the cell through the no-argument constructor Kotlin generates
 * because every parameter has a default, so parser is null there and init leaves everything as
 * read. parser is @Transient, so Gson neither reads nor writes it. When a Parser is passed to the
 * constructor, init replaces each string attribute and cornerRadius with p.parse of itself. props
 * and react are kept exactly as given.
 */
package com.gardelin.lib.reactcanvas

/**
 * One cell of a brick template, read by Gson from the brick's css JSON. Every attribute is an
 * expression string. A copy made with a parser (ReactParser.parseReactCell) has its strings and
 * corner radii resolved against the parser's data at once, so a loop that changes the data later
 * does not change cells already made; props and the child cells in react stay raw.
 */
data class ReactCell(
    var id: String? = null,
    var type: String? = null,
    var action: String? = null,
    var props: Map<*, *>? = null,
    var react: List<ReactCell>? = null,
    var x: String? = null,
    var y: String? = null,
    var w: String? = null,
    var h: String? = null,
    var maxWidth: String? = null,
    var maxHeight: String? = null,
    var hide: String? = null,
    var text: String? = null,
    var click: String? = null,
    var scaleType: String? = null,
    var alignmentH: String? = null,
    var alignmentV: String? = null,
    var textColor: String? = null,
    var typeface: String? = null,
    var bold: String? = null,
    var bgColor: String? = null,
    var coverageColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: String? = null,
    var lineWidth: String? = null,
    var lineBreak: String? = null,
    var fontSize: String? = null,
    var paddingLeft: String? = null,
    var paddingRight: String? = null,
    var paddingTop: String? = null,
    var paddingBottom: String? = null,
    var cornerRadius: CornerRadius? = null,
    var rotate: String? = null,
    var shadowDx: String? = null,
    var shadowDy: String? = null,
    var shadowRadius: String? = null,
    var shadowColor: String? = null,
    var startAngle: String? = null,
    var sweepAngle: String? = null,
    var useCenter: String? = null,
    var color: String? = null,
    var url: String? = null,
    var bgUrl: String? = null,
    var points: String? = null,
    @Transient var parser: Parser? = null,
) {
    // Runs once per construction, so resolving happens only at creation; setting parser afterwards
    // resolves nothing.
    init {
        // let runs the block only when a parser was given; null attributes are still handed to
        // p.parse as they are.
        parser?.let { p ->
            id = p.parse(id)
            type = p.parse(type)
            action = p.parse(action)
            x = p.parse(x)
            y = p.parse(y)
            w = p.parse(w)
            h = p.parse(h)
            maxWidth = p.parse(maxWidth)
            maxHeight = p.parse(maxHeight)
            hide = p.parse(hide)
            text = p.parse(text)
            click = p.parse(click)
            scaleType = p.parse(scaleType)
            alignmentH = p.parse(alignmentH)
            alignmentV = p.parse(alignmentV)
            textColor = p.parse(textColor)
            typeface = p.parse(typeface)
            bold = p.parse(bold)
            bgColor = p.parse(bgColor)
            coverageColor = p.parse(coverageColor)
            borderColor = p.parse(borderColor)
            borderWidth = p.parse(borderWidth)
            lineWidth = p.parse(lineWidth)
            lineBreak = p.parse(lineBreak)
            fontSize = p.parse(fontSize)
            paddingLeft = p.parse(paddingLeft)
            paddingRight = p.parse(paddingRight)
            paddingTop = p.parse(paddingTop)
            paddingBottom = p.parse(paddingBottom)
            // cornerRadius goes through the parse overload that takes a CornerRadius, not the
            // String one.
            cornerRadius = p.parse(cornerRadius)
            rotate = p.parse(rotate)
            shadowDx = p.parse(shadowDx)
            shadowDy = p.parse(shadowDy)
            shadowRadius = p.parse(shadowRadius)
            shadowColor = p.parse(shadowColor)
            startAngle = p.parse(startAngle)
            sweepAngle = p.parse(sweepAngle)
            useCenter = p.parse(useCenter)
            color = p.parse(color)
            url = p.parse(url)
            bgUrl = p.parse(bgUrl)
            points = p.parse(points)
        }
    }

    // Four corner radius expressions read from a nested JSON object; each field defaults to null
    // when the JSON leaves it out.
    class CornerRadius {
        var leftT: String? = null
        var leftB: String? = null
        var rightT: String? = null
        var rightB: String? = null
    }
}
