/*
 * Holds a fixed catalogue of Country values and a lookup by dialling prefix. The singleton exposes
 * named references for a few countries and groups eighteen of them into ARAB_COUNTRIES.
 * buildCountryList builds the full list, placing those same named instances among the inline
 * entries. countries caches that list on first access, and findByCode scans it in list order, so
 * an entry's position decides which country a shared prefix resolves to. Because countries is
 * lazy, the named properties declared below it are already assigned by the time the list is built.
 */
package app.country

/**
 * Central registry for all countries and their configurations.
 *
 * Countries are ordered alphabetically by name; the Arab countries are
 * sorted alphabetically within the full list.
 */
object CountryRegistry {

    /**
     * Built once, on the first read, by calling buildCountryList; later reads return the same
     * list. The lazy delegate matters: Kotlin initializes object properties in declaration order,
     * and this one is declared above the named references. An eager initializer would run
     * buildCountryList while ALGERIA, INDIA and the rest are still null, and the list would hold
     * nulls. Default lazy uses synchronized initialization, so concurrent first reads still build
     * the list only once.
     */
    val countries: List<Country> by lazy { buildCountryList() }

    // ── Named references ──

    val INDIA        = Country("IND", "India", "+91", "₹", "IN")
    /**
     * Only INDIA, just above, passes an ISO alpha-2 code. PAKISTAN, BANGLADESH and every other
     * entry in this object leave countryIsoCode at its constructor default, so callers that need
     * the ISO code get one for India alone. The currencies of these three are symbols rather than
     * three-letter codes, as with inline entries such as "$" and "£".
     */
    val PAKISTAN     = Country("PAK", "Pakistan", "+92", "₨")
    val BANGLADESH   = Country("BGD", "Bangladesh", "+880", "৳")

    // Arab countries (all alphabetical as they appear in the full list)
    val ALGERIA      = Country("DZA", "Algeria",                              "+213", "DZD")
    /**
     * These named values are plain Country instances, and buildCountryList adds the same
     * instances, so countries.contains(BAHRAIN) is true and an identity (===) check against the
     * matching list element also holds. They are assigned in declaration order when
     * CountryRegistry is initialized. Every currency in this group is a three-letter code.
     */
    val BAHRAIN      = Country("BHR", "Bahrain",                              "+973", "BHD")
    val EGYPT        = Country("EGY", "Egypt",                                "+20",  "EGP")
    val IRAN         = Country("IRN", "Iran, Islamic Republic Of",            "+98",  "IRR")
    val IRAQ         = Country("IRQ", "Iraq",                                 "+964", "IQD")
    val ISRAEL       = Country("ISR", "Israel",                               "+972", "ILS")
    val JORDAN       = Country("JOR", "Jordan",                               "+962", "JOD")
    val KUWAIT       = Country("KWT", "Kuwait",                               "+965", "KWD")
    val LEBANON      = Country("LBN", "Lebanon",                              "+961", "LBP")
    val LIBYA        = Country("LBY", "Libya",                                "+218", "LYD")
    val MOROCCO      = Country("MAR", "Morocco",                              "+212", "MAD")
    val OMAN         = Country("OMN", "Oman",                                 "+968", "OMR")
    val QATAR        = Country("QAT", "Qatar",                                "+974", "QAR")
    val SAUDI_ARABIA = Country("SAU", "Saudi Arabia",                         "+966", "SAR")
    val SYRIA        = Country("SYR", "Syrian Arab Republic",                 "+963", "SYP")
    val TUNISIA      = Country("TUN", "Tunisia",                              "+216", "TND")
    val UAE          = Country("ARE", "United Arab Emirates (UAE)",           "+971", "AED")
    val YEMEN        = Country("YEM", "Yemen",                                "+967", "YER")

    /**
     * Eighteen entries, listed in the same relative order they take in countries (Algeria first,
     * Yemen last), so filtering countries by membership in this list yields this same sequence. It
     * is built eagerly at object init, after the named values above it, so its elements are set.
     * It is not derived from countries; adding a country to one does not add it to the other.
     */
    val ARAB_COUNTRIES = listOf(
        ALGERIA, BAHRAIN, EGYPT, IRAN, IRAQ, ISRAEL,
        JORDAN, KUWAIT, LEBANON, LIBYA, MOROCCO,
        OMAN, QATAR, SAUDI_ARABIA, SYRIA, TUNISIA, UAE, YEMEN
    )

    /**
     * Exact string match on the dialling prefix, including the leading plus, so "91" or " +91"
     * return null while "+91" returns INDIA. The first call reads countries and so triggers the
     * lazy build. The scan stops at the first match in list order, so a prefix shared by several
     * entries resolves to whichever appears earliest. For example, "+1" returns American Samoa
     * rather than Canada or the United States, and "+44" returns Guernsey rather than the United
     * Kingdom.
     */
    fun findByCode(code: String): Country? = countries.find { it.code == code }

    /**
     * Full country list in alphabetical order.
     */
    fun buildCountryList(): List<Country> = buildList {
        // Returns a new read-only list on every call, with fresh Country objects for the inline
        // entries and the shared named instances for the rest. countries keeps the first result,
        // so calling this directly gives a list equal to countries but not the same object. Entry
        // order here is the order callers see and the order findByCode searches, so moving a line
        // can change which country a shared prefix resolves to.
        add(Country("AFG", "Afghanistan",                         "+93",  "AFN"))
        // Shares "+358" with Finland further down; being earlier, this entry is what
        // findByCode("+358") returns.
        add(Country("ALA", "Åland Islands",                       "+358", "EUR"))
        add(Country("ALB", "Albania",                             "+355", "ALL"))
        add(ALGERIA)
        // First entry carrying "+1", ahead of Anguilla, Canada, Jamaica, the United States and
        // every other "+1" entry, so findByCode("+1") always yields this one.
        add(Country("ASM", "American Samoa",                      "+1",   "$"))
        add(Country("AND", "Andorra",                             "+376", "EUR"))
        add(Country("AGO", "Angola",                              "+244", "AOA"))
        add(Country("AIA", "Anguilla",                            "+1",   "XCD"))
        add(Country("ATG", "Antigua and Barbuda",                 "+1",   "XCD"))
        add(Country("ARG", "Argentina",                           "+54",  "ARS"))
        add(Country("ARM", "Armenia",                             "+374", "AMD"))
        add(Country("ABW", "Aruba",                               "+297", "AWG"))
        // Australia precedes Christmas Island and Cocos (keeling) Islands, which also use "+61"
        // and "AUD", so a "+61" lookup returns Australia.
        add(Country("AUS", "Australia",                           "+61",  "AUD"))
        add(Country("AUT", "Austria",                             "+43",  "EUR"))
        add(Country("AZE", "Azerbaijan",                          "+994", "AZN"))
        add(Country("BHS", "Bahamas",                             "+1",   "BSD"))
        add(BAHRAIN)
        // Named instance; "+880" appears nowhere else in the list, so findByCode("+880") returns
        // BANGLADESH itself.
        add(BANGLADESH)
        add(Country("BRB", "Barbados",                            "+1",   "BBD"))
        add(Country("BLR", "Belarus",                             "+375", "BYN"))
        add(Country("BEL", "Belgium",                             "+32",  "EUR"))
        add(Country("BLZ", "Belize",                              "+501", "BZD"))
        add(Country("BEN", "Benin",                               "+229", "XOF"))
        add(Country("BMU", "Bermuda",                             "+1",   "BMD"))
        add(Country("BTN", "Bhutan",                              "+975", "BTN"))
        add(Country("BOL", "Bolivia, Plurinational State Of",     "+591", "BOB"))
        add(Country("BIH", "Bosnia And Herzegovina",              "+387", "BAM"))
        add(Country("BWA", "Botswana",                            "+267", "BWP"))
        add(Country("BRA", "Brazil",                              "+55",  "BRL"))
        // Currency "$" is a bare symbol shared by many entries here, such as Ecuador, Guam and
        // Zimbabwe, so the currency field alone cannot identify one currency or one country.
        add(Country("IOT", "British Indian Ocean Territory",      "+246", "$"))
        add(Country("VGB", "British Virgin Islands",              "+1",   "$"))
        add(Country("BRN", "Brunei Darussalam",                   "+673", "BND"))
        add(Country("BGR", "Bulgaria",                            "+359", "BGN"))
        add(Country("BFA", "Burkina Faso",                        "+226", "XOF"))
        add(Country("BDI", "Burundi",                             "+257", "BIF"))
        add(Country("KHM", "Cambodia",                            "+855", "KHR"))
        add(Country("CMR", "Cameroon",                            "+237", "XAF"))
        add(Country("CAN", "Canada",                              "+1",   "CAD"))
        add(Country("CPV", "Cape Verde",                          "+238", "CVE"))
        add(Country("CYM", "Cayman Islands",                      "+1",   "KYD"))
        add(Country("CAF", "Central African Republic",            "+236", "XAF"))
        add(Country("TCD", "Chad",                                "+235", "XAF"))
        add(Country("CHL", "Chile",                               "+56",  "CLP"))
        add(Country("CHN", "China",                               "+86",  "CNY"))
        // Same "+61" and "AUD" as Australia; findByCode can reach this entry only if Australia is
        // removed or moved after it.
        add(Country("CXR", "Christmas Island",                    "+61",  "AUD"))
        add(Country("CCK", "Cocos (keeling) Islands",             "+61",  "AUD"))
        add(Country("COL", "Colombia",                            "+57",  "COP"))
        add(Country("COM", "Comoros",                             "+269", "KMF"))
        add(Country("COG", "Congo",                               "+242", "XAF"))
        add(Country("COD", "Congo, The Democratic Republic Of The","+243","CDF"))
        add(Country("COK", "Cook Islands",                        "+682", "NZD"))
        add(Country("CRI", "Costa Rica",                          "+506", "CRC"))
        add(Country("CIV", "Côte D'ivoire",                       "+225", "XOF"))
        add(Country("HRV", "Croatia",                             "+385", "HRK"))
        add(Country("CUB", "Cuba",                                "+53",  "CUP"))
        // The only "+599" entry in the list; Sint Maarten shares its "ANG" currency but is listed
        // under "+1".
        add(Country("CUW", "Curaçao",                             "+599", "ANG"))
        add(Country("CYP", "Cyprus",                              "+357", "EUR"))
        add(Country("CZE", "Czech Republic",                      "+420", "CZK"))
        add(Country("DNK", "Denmark",                             "+45",  "DKK"))
        add(Country("DJI", "Djibouti",                            "+253", "DJF"))
        add(Country("DMA", "Dominica",                            "+1",   "XCD"))
        add(Country("DOM", "Dominican Republic",                  "+1",   "DOP"))
        add(Country("ECU", "Ecuador",                             "+593", "$"))
        add(EGYPT)
        add(Country("SLV", "El Salvador",                         "+503", "$"))
        add(Country("GNQ", "Equatorial Guinea",                   "+240", "XAF"))
        add(Country("ERI", "Eritrea",                             "+291", "ERN"))
        add(Country("EST", "Estonia",                             "+372", "EUR"))
        add(Country("ETH", "Ethiopia",                            "+251", "ETB"))
        add(Country("FLK", "Falkland Islands (malvinas)",         "+500", "FKP"))
        add(Country("FRO", "Faroe Islands",                       "+298", "DKK"))
        add(Country("FJI", "Fiji",                                "+679", "FJD"))
        add(Country("FIN", "Finland",                             "+358", "EUR"))
        add(Country("FRA", "France",                              "+33",  "EUR"))
        add(Country("GUF", "French Guyana",                       "+594", "EUR"))
        add(Country("PYF", "French Polynesia",                    "+689", "XPF"))
        add(Country("GAB", "Gabon",                               "+241", "XAF"))
        add(Country("GMB", "Gambia",                              "+220", "GMD"))
        add(Country("GEO", "Georgia",                             "+995", "GEL"))
        add(Country("DEU", "Germany",                             "+49",  "EUR"))
        add(Country("GHA", "Ghana",                               "+233", "GHS"))
        add(Country("GIB", "Gibraltar",                           "+350", "GIP"))
        add(Country("GRC", "Greece",                              "+30",  "EUR"))
        add(Country("GRL", "Greenland",                           "+299", "DKK"))
        add(Country("GRD", "Grenada",                             "+1",   "XCD"))
        // "+590" appears three times: here, for Saint Barthélemy and for Saint Martin. Lookups by
        // that prefix return Guadeloupe.
        add(Country("GLP", "Guadeloupe",                          "+590", "EUR"))
        add(Country("GUM", "Guam",                                "+1",   "$"))
        add(Country("GTM", "Guatemala",                           "+502", "GTQ"))
        // First of four "+44" entries, before Isle Of Man, Jersey and United Kingdom, so
        // findByCode("+44") returns Guernsey. All four use the "£" symbol rather than a code.
        add(Country("GGY", "Guernsey",                            "+44",  "£"))
        add(Country("GIN", "Guinea",                              "+224", "GNF"))
        add(Country("GNB", "Guinea-bissau",                       "+245", "XOF"))
        add(Country("GUY", "Guyana",                              "+592", "GYD"))
        add(Country("HTI", "Haiti",                               "+509", "HTG"))
        add(Country("VAT", "Holy See (vatican City State)",       "+379", "EUR"))
        add(Country("HND", "Honduras",                            "+504", "HNL"))
        add(Country("HKG", "Hong Kong",                           "+852", "HKD"))
        add(Country("HUN", "Hungary",                             "+36",  "HUF"))
        add(Country("ISL", "Iceland",                             "+354", "ISK"))
        // The named INDIA instance, the single entry whose countryIsoCode is set, to "IN".
        add(INDIA)
        add(Country("IDN", "Indonesia",                           "+62",  "IDR"))
        add(IRAN)
        add(IRAQ)
        add(Country("IRL", "Ireland",                             "+353", "EUR"))
        add(Country("IMN", "Isle Of Man",                         "+44",  "£"))
        add(ISRAEL)
        add(Country("ITA", "Italy",                               "+39",  "EUR"))
        add(Country("JAM", "Jamaica",                             "+1",   "JMD"))
        add(Country("JPN", "Japan",                               "+81",  "JPY"))
        add(Country("JEY", "Jersey",                              "+44",  "£"))
        add(JORDAN)
        // Kazakhstan and Russian Federation both use "+7"; Kazakhstan comes first, so a "+7"
        // lookup never reaches Russia.
        add(Country("KAZ", "Kazakhstan",                          "+7",   "KZT"))
        add(Country("KEN", "Kenya",                               "+254", "KES"))
        add(Country("KIR", "Kiribati",                            "+686", "AUD"))
        add(KUWAIT)
        add(Country("KGZ", "Kyrgyzstan",                          "+996", "KGS"))
        add(Country("LAO", "Lao People's Democratic Republic",    "+856", "LAK"))
        add(Country("LVA", "Latvia",                              "+371", "EUR"))
        add(LEBANON)
        add(Country("LSO", "Lesotho",                             "+266", "ZAR"))
        add(Country("LBR", "Liberia",                             "+231", "LRD"))
        add(LIBYA)
        add(Country("LIE", "Liechtenstein",                       "+423", "CHF"))
        add(Country("LTU", "Lithuania",                           "+370", "EUR"))
        add(Country("LUX", "Luxembourg",                          "+352", "EUR"))
        add(Country("MAC", "Macau",                               "+853", "MOP"))
        add(Country("MKD", "Macedonia (FYROM)",                   "+389", "MKD"))
        add(Country("MDG", "Madagascar",                          "+261", "MGA"))
        add(Country("MWI", "Malawi",                              "+265", "MWK"))
        add(Country("MYS", "Malaysia",                            "+60",  "MYR"))
        add(Country("MDV", "Maldives",                            "+960", "MVR"))
        add(Country("MLI", "Mali",                                "+223", "XOF"))
        add(Country("MLT", "Malta",                               "+356", "EUR"))
        add(Country("MHL", "Marshall Islands",                    "+692", "$"))
        add(Country("MTQ", "Martinique",                          "+596", "EUR"))
        add(Country("MRT", "Mauritania",                          "+222", "MRO"))
        add(Country("MUS", "Mauritius",                           "+230", "MUR"))
        // Shares "+262" with Réunion, which comes later, so findByCode("+262") returns Mayotte.
        add(Country("MYT", "Mayotte",                             "+262", "EUR"))
        add(Country("MEX", "Mexico",                              "+52",  "MXN"))
        add(Country("FSM", "Micronesia, Federated States Of",     "+691", "$"))
        add(Country("MDA", "Moldova, Republic Of",                "+373", "MDL"))
        add(Country("MCO", "Monaco",                              "+377", "EUR"))
        add(Country("MNG", "Mongolia",                            "+976", "MNT"))
        add(Country("MNE", "Montenegro",                          "+382", "EUR"))
        add(Country("MSR", "Montserrat",                          "+1",   "XCD"))
        add(MOROCCO)
        add(Country("MOZ", "Mozambique",                          "+258", "MZN"))
        add(Country("MMR", "Myanmar",                             "+95",  "MMK"))
        add(Country("NAM", "Namibia",                             "+264", "NAD"))
        add(Country("NRU", "Nauru",                               "+674", "AUD"))
        add(Country("NPL", "Nepal",                               "+977", "रू"))
        add(Country("NLD", "Netherlands",                         "+31",  "EUR"))
        add(Country("NCL", "New Caledonia",                       "+687", "XPF"))
        add(Country("NZL", "New Zealand",                         "+64",  "NZD"))
        add(Country("NIC", "Nicaragua",                           "+505", "NIO"))
        add(Country("NER", "Niger",                               "+227", "XOF"))
        add(Country("NGA", "Nigeria",                             "+234", "NGN"))
        add(Country("NIU", "Niue",                                "+683", "NZD"))
        add(Country("NFK", "Norfolk Islands",                     "+672", "AUD"))
        add(Country("PRK", "North Korea",                         "+850", "KPW"))
        add(Country("MNP", "Northern Mariana Islands",            "+1",   "$"))
        add(Country("NOR", "Norway",                              "+47",  "NOK"))
        add(OMAN)
        add(PAKISTAN)
        add(Country("PLW", "Palau",                               "+680", "$"))
        // "ILS" is also ISRAEL's currency, so a currency value can match more than one country.
        // This entry is an inline object and is not a member of ARAB_COUNTRIES.
        add(Country("PSE", "Palestine",                           "+970", "ILS"))
        add(Country("PAN", "Panama",                              "+507", "PAB"))
        add(Country("PNG", "Papua New Guinea",                    "+675", "PGK"))
        add(Country("PRY", "Paraguay",                            "+595", "PYG"))
        add(Country("PER", "Peru",                                "+51",  "PEN"))
        add(Country("PHL", "Philippines",                         "+63",  "₱"))
        add(Country("PCN", "Pitcairn Islands",                    "+870", "NZD"))
        add(Country("POL", "Poland",                              "+48",  "PLN"))
        add(Country("PRT", "Portugal",                            "+351", "EUR"))
        add(Country("PRI", "Puerto Rico",                         "+1",   "$"))
        add(QATAR)
        add(Country("REU", "Réunion",                             "+262", "EUR"))
        add(Country("ROU", "Romania",                             "+40",  "RON"))
        add(Country("RUS", "Russian Federation",                  "+7",   "RUB"))
        add(Country("RWA", "Rwanda",                              "+250", "RWF"))
        add(Country("BLM", "Saint Barthélemy",                    "+590", "EUR"))
        add(Country("SHN", "Saint Helena, Ascension And Tristan Da Cunha","+290","SHP"))
        add(Country("KNA", "Saint Kitts and Nevis",               "+1",   "XCD"))
        add(Country("LCA", "Saint Lucia",                         "+1",   "XCD"))
        add(Country("MAF", "Saint Martin",                        "+590", "EUR"))
        add(Country("SPM", "Saint Pierre And Miquelon",           "+508", "EUR"))
        add(Country("VCT", "Saint Vincent & The Grenadines",      "+1",   "XCD"))
        add(Country("WSM", "Samoa",                               "+685", "WST"))
        add(Country("SMR", "San Marino",                          "+378", "EUR"))
        add(Country("STP", "Sao Tome And Principe",               "+239", "STD"))
        add(SAUDI_ARABIA)
        add(Country("SEN", "Senegal",                             "+221", "XOF"))
        add(Country("SRB", "Serbia",                              "+381", "RSD"))
        add(Country("SYC", "Seychelles",                          "+248", "SCR"))
        add(Country("SLE", "Sierra Leone",                        "+232", "SLL"))
        add(Country("SGP", "Singapore",                           "+65",  "SGD"))
        add(Country("SXM", "Sint Maarten",                        "+1",   "ANG"))
        add(Country("SVK", "Slovakia",                            "+421", "EUR"))
        add(Country("SVN", "Slovenia",                            "+386", "EUR"))
        add(Country("SLB", "Solomon Islands",                     "+677", "SBD"))
        add(Country("SOM", "Somalia",                             "+252", "SOS"))
        add(Country("ZAF", "South Africa",                        "+27",  "ZAR"))
        add(Country("KOR", "South Korea",                         "+82",  "KRW"))
        add(Country("SSD", "South Sudan",                         "+211", "SSP"))
        add(Country("ESP", "Spain",                               "+34",  "EUR"))
        add(Country("LKA", "Sri Lanka",                           "+94",  "LKR"))
        add(Country("SDN", "Sudan",                               "+249", "SDG"))
        add(Country("SUR", "Suriname",                            "+597", "SRD"))
        add(Country("SWZ", "Swaziland",                           "+268", "SZL"))
        add(Country("SWE", "Sweden",                              "+46",  "SEK"))
        add(Country("CHE", "Switzerland",                         "+41",  "CHF"))
        add(SYRIA)
        add(Country("TWN", "Taiwan",                              "+886", "TWD"))
        add(Country("TJK", "Tajikistan",                          "+992", "TJS"))
        add(Country("TZA", "Tanzania, United Republic Of",        "+255", "TZS"))
        add(Country("THA", "Thailand",                            "+66",  "THB"))
        add(Country("TLS", "Timor-leste",                         "+670", "$"))
        add(Country("TGO", "Togo",                                "+228", "XOF"))
        add(Country("TKL", "Tokelau",                             "+690", "NZD"))
        add(Country("TON", "Tonga",                               "+676", "TOP"))
        add(Country("TTO", "Trinidad & Tobago",                   "+1",   "TTD"))
        add(TUNISIA)
        add(Country("TUR", "Turkey",                              "+90",  "TRY"))
        add(Country("TKM", "Turkmenistan",                        "+993", "TMT"))
        add(Country("TCA", "Turks and Caicos Islands",            "+1",   "$"))
        add(Country("TUV", "Tuvalu",                              "+688", "AUD"))
        add(Country("UGA", "Uganda",                              "+256", "UGX"))
        add(Country("UKR", "Ukraine",                             "+380", "UAH"))
        add(UAE)
        add(Country("GBR", "United Kingdom",                      "+44",  "£"))
        // Data class equality compares all five fields, so this entry and US Virgin Islands, both
        // "+1" and "$", differ only by id and name. Neither is ever returned by findByCode("+1").
        add(Country("USA", "United States (USA)",                  "+1",   "$"))
        add(Country("URY", "Uruguay",                             "+598", "UYU"))
        add(Country("VIR", "US Virgin Islands",                   "+1",   "$"))
        add(Country("UZB", "Uzbekistan",                          "+998", "UZS"))
        add(Country("VUT", "Vanuatu",                             "+678", "VUV"))
        add(Country("VEN", "Venezuela, Bolivarian Republic Of",   "+58",  "VEF"))
        add(Country("VNM", "Vietnam",                             "+84",  "VND"))
        add(Country("WLF", "Wallis And Futuna",                   "+681", "XPF"))
        add(YEMEN)
        add(Country("ZMB", "Zambia",                              "+260", "ZMW"))
        // Last entry. buildList returns the accumulated elements as a read-only List once this
        // block ends, so callers cannot add or remove entries through that interface.
        add(Country("ZWE", "Zimbabwe",                            "+263", "$"))
    }
}
