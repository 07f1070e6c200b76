/*
 * Holds four display-ready strings that summarize one city's weather.
 */
package com.soltezo.finder.weather.api

class WeatherSummary(val cityName: String,
                     val temperature: String,
                     val description: String,
                     val weatherIcon: String)
