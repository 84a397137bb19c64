package com.android.common.utils.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app language: chosen with {@link #setAppLanguage} and kept in preferences. Contexts passed
 * through {@link #attach} (the application's and each BaseActivity's) use it. Until a language is
 * chosen the system language is used.
 */
public final class MultiLanguages {

    private static final String PREFS = "multi_languages";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private static Application sApplication;

    private MultiLanguages() {
    }

    /** Keeps the application, whose preferences hold the chosen language. */
    public static void init(Application application) {
        sApplication = application;
    }

    /** [base] with its configuration set to the app language, for attachBaseContext. */
    public static Context attach(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        setLocale(config, getAppLanguage(base));
        return base.createConfigurationContext(config);
    }

    /** The chosen language, or the system language when none is chosen. */
    public static Locale getAppLanguage() {
        return getAppLanguage(sApplication);
    }

    private static Locale getAppLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = sp.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return new Locale(language, sp.getString(KEY_COUNTRY, ""));
    }

    /**
     * Chooses [locale] as the app language and applies it to the application and to [context].
     * Screens already open keep their texts until they are recreated.
     */
    public static void setAppLanguage(Context context, Locale locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        updateResources(context.getApplicationContext().getResources(), locale);
        updateResources(context.getResources(), locale);
    }

    /** Whether the two locales name the same language (the country is not compared). */
    public static boolean equalsLanguage(Locale a, Locale b) {
        return a.getLanguage().equals(b.getLanguage());
    }

    private static void setLocale(Configuration config, Locale locale) {
        config.setLocales(new LocaleList(locale));
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        setLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
