/*
 * Holds the texts and icon color for one air quality level row; the only constructor sets every
 * property, so the lateinit fields are initialized before use.
 */
package aqi

/**
 * 空气质量详情
 */
class AirDataItem {
    /**
     * 图标颜色
     */
    var color: Int = 0

    /**
     * 等级(0~50)
     */
    lateinit var valueRange: String

    /**
     * 级别
     */
    lateinit var level: String

    /**
     * 健康影响
     */
    lateinit var implications: String

    /**
     * 建议
     */
    lateinit var statement: String

    constructor(color: Int, valueRange: String, level: String, implications: String, statement: String) {
        this.color = color
        this.valueRange = valueRange
        this.level = level
        this.implications = implications
        this.statement = statement
    }
}
