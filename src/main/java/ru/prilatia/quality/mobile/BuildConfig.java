package ru.prilatia.quality.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String APPLICATION_ID = "ru.prilatia.quality.mobile";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "qcheckProd";

  public static final int VERSION_CODE = 2080000;

  public static final String VERSION_NAME = "2.8.0";

  public static final String FLAVOR_variant = "qcheck";

  public static final String BASE_URL = "https://app.service.example";

  public static final String BASE_ADMIN_URL = "https://admin.service.example";

  public static final String HELPDESK_URL = "https://helpdesk.service.example";

  public static final String FEATURE_FLAG_API_KEY = "YOUR_FEATURE_FLAG_API_KEY";

  public static final String FEATURE_FLAG_URL = "https://flags.service.example";

  public static final String FLAVOR_environment = "prod";

  public static final String ENVIRONMENT = "production";

  public static final Boolean IS_NAZORAT = false;

  public static final int DEFAULT_TIME_ORGANIZATION_OFFSET = 3;
}
