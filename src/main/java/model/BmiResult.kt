package model

/**
 * The "result" of the BMI service's answer, read with Gson in CalculatorActivity and shown in its
 * result dialog.
 */
class BmiResult {
    var bmi: String? = null
    var bmiRange: String? = null
    var levelDescription: String? = null
    var standardWeight: String? = null
    var normalWeightRange: String? = null
    var diseaseRisk: String? = null
}
