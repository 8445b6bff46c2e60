package com.teldaro.internal.network.responses

import survey.model.ConditionOperator
import java.io.Serializable

/**
 * Go to the question at index target when the answer meets operator and value.
 */
data class RoutingOption(
    val value: Any? = null,
    val operator: ConditionOperator? = null,
    val target: Int
) : Serializable

/**
 * The routing options of one question, tried in order.
 */
data class Routing(val options: List<RoutingOption>? = null) : Serializable
