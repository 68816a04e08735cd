/*
 * Plain data model for one node of a component tree, filled by Gson from JSON whose keys match the
 * field names. A node can hold children directly (items, react, selectItems), through template
 * descriptions (reactItem, selectReactItem), or as single sub-nodes (bar, track), so a whole tree
 * is one ReactBean. Every value except these nested objects and props is kept as a String. The
 * nested helper classes and the bean itself compare by value over all their fields.
 */
package com.base.reactview;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @Typename  组件属性描述
 */
public class ReactBean {

    public static final String INDICATOR = "indicator";
    public static final String SCROLL_INDICATOR = "scrollIndicator";
    public static final String LAYER = "layer";
    public static final String SCROLL = "scroll";
    public static final String GROUP = "group";
    public static final String IMG = "img";
    public static final String TXT = "txt";
    public static final String PAGE = "page";
    public static final String TIME = "time";

    /**
     * With Gson's default naming, each field reads the JSON key of the same name, so renaming a
     * field changes which key it reads.
     */
    public String id;
    public String type;
    public String x;
    public String y;
    public String w;
    public String h;
    public String hide;
    public String paddingLeft;
    public String paddingRight;
    public String paddingTop;
    public String paddingBottom;
    public String bgUrl;
    public String bgColor;
    public String borderColor;
    public String borderWidth;
    public String bold;
    public String lineBreak;
    /**
     * Null when the JSON has no such object; the four corners are independent strings.
     */
    public CornerRadius cornerRadius;
    public String click;
    /**
     * Template-based child description, compared by value through ReactItem.equals, which includes
     * every template.
     */
    public ReactItem reactItem;
    /**
     * Children are of the same type, so the model nests to any depth, and equals and hashCode walk
     * this whole subtree.
     */
    public List<ReactBean> items;
    public String text;
    public String textColor;
    public String fontSize;
    public String fontWeight;
    public String alignmentH;
    public String alignmentV;
    public String maxWidth;
    public String maxHeight;

    public String url;
    public String timeS;
    public String timeType;

    public String labelBgColor;
    public String pointTextColor;
    public String labelPaddingV;
    public String labelPaddingH;
    public String pointPaddingH;

    public String interSpace;
    public String autoInterval;
    public String loop;
    /**
     * selectReactItem and selectItems repeat the reactItem/items pair with the same types.
     */
    public ReactItem selectReactItem;
    public List<ReactBean> selectItems;

    public String bind;

    /**
     * Single nested nodes, compared by value through ReactBean.equals.
     */
    public ReactBean bar;
    public ReactBean track;

    public String action;
    /**
     * Raw map: Gson fills it with its own map type, and JSON numbers inside it arrive as Double.
     */
    public Map props;

    /**
     * Another list of nested nodes, kept apart from items and also part of equality.
     */
    public List<ReactBean> react;

    /**
     * Value type for the four corner values; two instances are equal when all four strings match,
     * nulls included.
     */
    public static class CornerRadius {
        public String leftT;
        public String leftB;
        public String rightT;
        public String rightB;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CornerRadius)) return false;
            CornerRadius that = (CornerRadius) o;
            return Objects.equals(leftT, that.leftT) && Objects.equals(leftB, that.leftB) && Objects.equals(rightT, that.rightT) && Objects.equals(rightB, that.rightB);
        }

        @Override
        public int hashCode() {
            return Objects.hash(leftT, leftB, rightT, rightB);
        }
    }

    /**
     * Value type whose equality depends on the order of templates, since List.equals compares
     * element by element.
     */
    public static class ReactItem {
        public String dataSource;
        public String typeSource;
        public List<Template> templates;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReactItem)) return false;
            ReactItem reactItem = (ReactItem) o;
            return Objects.equals(dataSource, reactItem.dataSource) && Objects.equals(typeSource, reactItem.typeSource) && Objects.equals(templates, reactItem.templates);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dataSource, typeSource, templates);
        }
    }

    /**
     * Pairs an id with a whole template node, so comparing two templates compares the nodes' full
     * trees.
     */
    public static class Template {
        public String id;
        public ReactBean template;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Template)) return false;
            Template template1 = (Template) o;
            return Objects.equals(id, template1.id) && Objects.equals(template, template1.template);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, template);
        }
    }

    /**
     * Compares every field, nested objects and lists included, so two separately parsed copies of
     * the same JSON compare equal. A field added to the class must be added here and in hashCode
     * to keep the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReactBean)) return false;
        ReactBean reactBean = (ReactBean) o;
        return Objects.equals(id, reactBean.id) && Objects.equals(type, reactBean.type) && Objects.equals(x, reactBean.x) && Objects.equals(y, reactBean.y) && Objects.equals(w, reactBean.w) && Objects.equals(h, reactBean.h) && Objects.equals(hide, reactBean.hide) && Objects.equals(paddingLeft, reactBean.paddingLeft) && Objects.equals(paddingRight, reactBean.paddingRight) && Objects.equals(paddingTop, reactBean.paddingTop) && Objects.equals(paddingBottom, reactBean.paddingBottom) && Objects.equals(bgUrl, reactBean.bgUrl) && Objects.equals(bgColor, reactBean.bgColor) && Objects.equals(borderColor, reactBean.borderColor) && Objects.equals(borderWidth, reactBean.borderWidth) && Objects.equals(bold, reactBean.bold) && Objects.equals(lineBreak, reactBean.lineBreak) && Objects.equals(cornerRadius, reactBean.cornerRadius) && Objects.equals(click, reactBean.click) && Objects.equals(reactItem, reactBean.reactItem) && Objects.equals(items, reactBean.items) && Objects.equals(text, reactBean.text) && Objects.equals(textColor, reactBean.textColor) && Objects.equals(fontSize, reactBean.fontSize) && Objects.equals(fontWeight, reactBean.fontWeight) && Objects.equals(alignmentH, reactBean.alignmentH) && Objects.equals(alignmentV, reactBean.alignmentV) && Objects.equals(maxWidth, reactBean.maxWidth) && Objects.equals(maxHeight, reactBean.maxHeight) && Objects.equals(url, reactBean.url) && Objects.equals(timeS, reactBean.timeS) && Objects.equals(timeType, reactBean.timeType) && Objects.equals(labelBgColor, reactBean.labelBgColor) && Objects.equals(pointTextColor, reactBean.pointTextColor) && Objects.equals(labelPaddingV, reactBean.labelPaddingV) && Objects.equals(labelPaddingH, reactBean.labelPaddingH) && Objects.equals(pointPaddingH, reactBean.pointPaddingH) && Objects.equals(interSpace, reactBean.interSpace) && Objects.equals(autoInterval, reactBean.autoInterval) && Objects.equals(loop, reactBean.loop) && Objects.equals(selectReactItem, reactBean.selectReactItem) && Objects.equals(selectItems, reactBean.selectItems) && Objects.equals(bind, reactBean.bind) && Objects.equals(bar, reactBean.bar) && Objects.equals(track, reactBean.track) && Objects.equals(action, reactBean.action) && Objects.equals(props, reactBean.props) && Objects.equals(react, reactBean.react);
    }

    /**
     * Uses exactly the fields that equals compares. The fields are public and mutable, so changing
     * one after the bean is placed in a hash-based collection changes its hash, and the collection
     * can no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, type, x, y, w, h, hide, paddingLeft, paddingRight, paddingTop, paddingBottom, bgUrl, bgColor, borderColor, borderWidth, bold, lineBreak, cornerRadius, click, reactItem, items, text, textColor, fontSize, fontWeight, alignmentH, alignmentV, maxWidth, maxHeight, url, timeS, timeType, labelBgColor, pointTextColor, labelPaddingV, labelPaddingH, pointPaddingH, interSpace, autoInterval, loop, selectReactItem, selectItems, bind, bar, track, action, props, react);
    }
}
