// Stand-in for the app's backend (no server can be had): formula fields. A formula field's
// properties hold "formula" (an arithmetic expression) and "function_calls" (name -> {param:
// {field_id}} | {time_difference: {values: [{value: {field_id}}...], result_in}} |
// {use_from_previous_entry: {field_id, default_value}}), as the app's DTOs describe them. Names in
// the expression are function calls or field ids (ids with '-' in {braces}).
package qcheck.backend

import com.google.gson.JsonObject
import java.time.Duration

internal class FormulaEvaluator(
    private val fields: List<JsonObject>,
    private val values: Map<String, FieldValue>,
    /** The value of a field in the previous entry (logbooks); null when there is none. */
    private val previous: (String) -> Double? = { null },
) {
    private val visiting = HashSet<String>()

    /** The value of formula field [fieldId], rounded to its decimal places. */
    fun compute(fieldId: String): Double {
        val def = fields.firstOrNull { it.str("id") == fieldId } ?: throw badRequest("unknown field $fieldId")
        if (def.str("type") != "formula") throw badRequest("field $fieldId is not a formula")
        val props = def.objOrNull("properties")?.objOrNull("formula") ?: throw badRequest("field $fieldId has no formula")
        val expression = props.str("formula") ?: throw badRequest("field $fieldId has no formula")
        val calls = props.objOrNull("function_calls") ?: JsonObject()
        if (!visiting.add(fieldId)) throw badRequest("formula $fieldId refers to itself")
        try {
            val result = Expression(expression) { name -> resolve(name, calls) }.parse()
            if (result.isNaN() || result.isInfinite()) throw badRequest("formula $fieldId has no finite result")
            val decimals = props.num("decimal_places")?.toInt() ?: 0
            return java.math.BigDecimal(result).setScale(decimals, java.math.RoundingMode.HALF_UP).toDouble()
        } finally {
            visiting.remove(fieldId)
        }
    }

    private fun resolve(name: String, calls: JsonObject): Double {
        val call = calls.objOrNull(name) ?: return valueOf(name)
        call.objOrNull("param")?.str("field_id")?.let { return valueOf(it) }
        call.objOrNull("time_difference")?.let { td ->
            val ids = td.objs("values").mapNotNull { it.objOrNull("value")?.str("field_id") }
            if (ids.size != 2) throw badRequest("time_difference of $name needs two fields")
            val (a, b) = ids.map { id -> parseInstant(values[id]?.datetime) ?: throw badRequest("value of field $id is missing") }
            val minutes = Duration.between(a, b).toSeconds() / 60.0
            return when (td.str("result_in")) {
                "hours" -> minutes / 60
                "days" -> minutes / 1440
                else -> minutes
            }
        }
        call.objOrNull("use_from_previous_entry")?.let { p ->
            return previous(p.str("field_id") ?: "") ?: p.num("default_value") ?: 0.0
        }
        throw badRequest("function call $name has nothing to compute")
    }

    private fun valueOf(fieldId: String): Double {
        val def = fields.firstOrNull { it.str("id") == fieldId } ?: throw badRequest("unknown name $fieldId in formula")
        if (def.str("type") == "formula") return compute(fieldId)
        if (def.str("type") == "datetime") throw badRequest("field $fieldId is a date; use time_difference")
        return values[fieldId]?.numeric() ?: throw badRequest("value of field $fieldId is missing")
    }
}

/** Recursive-descent arithmetic: + - * / % ^, parentheses, unary minus, abs/min/max/round/sqrt. */
internal class Expression(private val text: String, private val variable: (String) -> Double) {
    private var i = 0

    fun parse(): Double {
        val v = sum()
        skip()
        if (i < text.length) throw badRequest("unexpected '${text[i]}' in formula at $i")
        return v
    }

    private fun skip() { while (i < text.length && text[i].isWhitespace()) i++ }
    private fun eat(c: Char): Boolean { skip(); if (i < text.length && text[i] == c) { i++; return true }; return false }

    private fun sum(): Double {
        var v = product()
        while (true) v = when { eat('+') -> v + product(); eat('-') -> v - product(); else -> return v }
    }

    private fun product(): Double {
        var v = power()
        while (true) v = when {
            eat('*') -> v * power()
            eat('/') -> power().let { d -> if (d == 0.0) throw badRequest("division by zero in formula") else v / d }
            eat('%') -> power().let { d -> if (d == 0.0) throw badRequest("division by zero in formula") else v % d }
            else -> return v
        }
    }

    private fun power(): Double {
        val base = unary()
        return if (eat('^')) Math.pow(base, power()) else base
    }

    private fun unary(): Double = when {
        eat('-') -> -unary()
        eat('+') -> unary()
        else -> primary()
    }

    private fun primary(): Double {
        skip()
        if (eat('(')) return sum().also { if (!eat(')')) throw badRequest("missing ')' in formula") }
        if (eat('{')) {
            val start = i
            while (i < text.length && text[i] != '}') i++
            if (i >= text.length) throw badRequest("missing '}' in formula")
            return variable(text.substring(start, i++).trim())
        }
        val start = i
        if (i < text.length && (text[i].isDigit() || text[i] == '.')) {
            while (i < text.length && (text[i].isDigit() || text[i] == '.')) i++
            if (i < text.length && (text[i] == 'e' || text[i] == 'E')) {
                i++
                if (i < text.length && (text[i] == '+' || text[i] == '-')) i++
                while (i < text.length && text[i].isDigit()) i++
            }
            return text.substring(start, i).toDoubleOrNull() ?: throw badRequest("bad number in formula")
        }
        while (i < text.length && (text[i].isLetterOrDigit() || text[i] == '_')) i++
        if (i == start) throw badRequest("unexpected end of formula")
        val name = text.substring(start, i)
        if (eat('(')) {
            val args = mutableListOf<Double>()
            if (!eat(')')) {
                do args += sum() while (eat(','))
                if (!eat(')')) throw badRequest("missing ')' after arguments of $name")
            }
            return function(name, args)
        }
        return variable(name)
    }

    private fun function(name: String, a: List<Double>): Double = when (name.lowercase()) {
        "abs" -> Math.abs(one(name, a))
        "sqrt" -> Math.sqrt(one(name, a))
        "min" -> a.minOrNull() ?: throw badRequest("min needs arguments")
        "max" -> a.maxOrNull() ?: throw badRequest("max needs arguments")
        "round" -> if (a.size == 2) java.math.BigDecimal(a[0]).setScale(a[1].toInt(), java.math.RoundingMode.HALF_UP).toDouble() else Math.rint(one(name, a))
        else -> throw badRequest("unknown function $name in formula")
    }

    private fun one(name: String, a: List<Double>): Double =
        a.singleOrNull() ?: throw badRequest("$name takes one argument")
}
