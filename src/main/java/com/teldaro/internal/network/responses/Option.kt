package com.teldaro.internal.network.responses

import java.io.Serializable

/**
 * One choice of a choice question: its id, the text shown and the value sent.
 */
data class Option(@JvmField val id: Int, @JvmField val text: String?, @JvmField val value: String?) : Serializable
