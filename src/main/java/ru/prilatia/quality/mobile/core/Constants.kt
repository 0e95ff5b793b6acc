/*
 * Shared app-wide values: environment names, input limits, phone masks and patterns, URLs, camera
 * cache file names and HTTP status ranges.
 */
package ru.prilatia.quality.mobile.core

object Constants {

    const val PLATFORM: String = "android"

    const val DEV_ENVIRONMENT: String = "develop"
    const val STAGE_ENVIRONMENT: String = "staging"
    const val PROD_ENVIRONMENT: String = "production"
    const val OAUTH_CLIENT_ID: String = "YOUR_OAUTH_CLIENT_ID"

    /**
     * Same -1 that indexOf returns when an element is absent.
     */
    const val NOT_EXIST_INDEX: Int = -1

    const val INTEGER_FIELD_MAX_VALUE: Int = 9999

    const val PASSWORD_LENGTH: Int = 6
    const val COUNTER_LIMIT: Int = 99
    const val TIMER_DURATION_DEFAULT_VALUE: String = "5"

    const val PHONE_COUNTRY_PREFIX: String = "+7"
    const val NAZORAT_PHONE_COUNTRY_PREFIX: String = "+998"
    const val UTC_ZONE_ID: String = "UTC"

    const val DEFAULT_TIME_ORGANIZATION_OFFSET = 3

    const val PAGINATION_LIMIT: Int = 20

    const val TEXT_FIELD_CHAR_LIMIT: Int = 50
    const val TEXT_AREA_CHAR_LIMIT = 1000

    const val MAX_LOGBOOK_PHOTO_FIELD_IMAGES = 7

    /**
     * This mask has ten '0' symbols; with the one digit of "+7" that makes 11 digits.
     */
    const val PHONE_INPUT_MASK: String = "(000) 000 00-00"
    const val NAZORAT_PHONE_INPUT_MASK: String = "(00) 000 00-00"
    const val PHONE_INPUT_MASK_SYMBOL: Char = '0'
    /**
     * A plus sign, then 11 to 13 digits, so the 11 digits from the default mask meet the lower
     * bound.
     */
    const val PHONE_PATTERN: String = "^\\+[0-9]{11,13}$"
    /**
     * Exactly 12 digits: the three of "+998" plus the nine '0' symbols of
     * NAZORAT_PHONE_INPUT_MASK.
     */
    const val NAZORAT_PHONE_PATTERN: String = "^\\+[0-9]{12}$"

    const val HEADER_REQUEST_ID = "x-request-id"

    const val DATABASE_NAME = "qcheck_db"

    const val BASE_ADMIN_URL = "https://admin.company.example"
    const val BASE_URL = "https://app.company.example"

    const val HELPDESK_URL = "https://helpdesk.company.example"

    const val DEMO_ACCESS_PATH = "auth/register-demo"

    const val FILE_PROVIDER = ".fileprovider"

    const val CAMERA_CACHE_PACKAGE = "camera"
    const val CAMERA_CACHE_PATH = "cache/camera"
    const val CAMERA_IMAGE_NAME_PREFIX = "qcheck_camera_photo_"
    const val IMAGE_SUFFIX = ".jpeg"
    const val IMAGE_FORMAT_JPEG = "image/jpeg"

    const val QCHECK_STORE_APP_ID = "YOUR_MAIN_STORE_APP_ID"
    const val NAZORAT_STORE_APP_ID = "YOUR_REGIONAL_STORE_APP_ID"

    /**
     * Closed IntRanges, so "in" includes both ends: 499 is in this range, while 500 is only in the
     * next one.
     */
    val BUSINESS_LOGIC_HTTP_CODES_ERROR = 400..499
    val INTERNAL_SERVER_CODES_ERROR = 500..599

}
