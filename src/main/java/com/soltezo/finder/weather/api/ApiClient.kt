/*
 * Builds one Retrofit instance with a Gson converter on first request and reuses it afterwards.
 * The base URL comes from the weather.url system property, with a built-in default.
 */
package com.soltezo.finder.weather.api

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var retrofit: Retrofit? = null

    fun getRetrofit(): Retrofit {
        // The weather.url property is read only on this first build, so later changes to it have
        // no effect.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("weather.url", "http://api.openweathermap.org/data/2.5/"))
                    .addConverterFactory(GsonConverterFactory.create() as Converter.Factory?)
                    .build()
        }
        return retrofit!!
    }

}
