package app.country

/** Country descriptor. */
data class Country(
    val id: String,
    val name: String,
    /** International dialling prefix, e.g. "+91" */
    val code: String,
    /** Currency code or symbol */
    val currency: String,
    /** ISO-3166-1 alpha-2 code, e.g. "IN" */
    val countryIsoCode: String = ""
)
