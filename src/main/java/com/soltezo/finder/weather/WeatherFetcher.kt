/*
 * Fetches current weather for a coordinate and hands a WeatherSummary to the WeatherListener given
 * at construction. fetchWeather shows the progress dialog, builds the query map and enqueues the
 * request. The Retrofit callback then hides the dialog and either reports the summary or shows a
 * toast.
 */
package com.soltezo.finder.weather

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.soltezo.finder.callback.WeatherListener
import com.soltezo.finder.weather.api.ApiClient
import com.soltezo.finder.weather.api.WeatherApi
import com.soltezo.finder.weather.api.WeatherSummary
import com.soltezo.finder.weather.model.WeatherResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherFetcher (private val context: Context , private val weatherApiResponse: WeatherListener) {

    /**
     * The name only labels the result. The dialog is hidden on a reply and dismissed on a failure.
     */
    fun fetchWeather(progressDialog: ProgressDialog, name: String, lat: Double, lon: Double) {
        progressDialog.setMessage("Getting Weather")
        progressDialog.show()

        // The query parameters are the coordinates as decimal strings, metric units, and the API
        // key from the app's string resources.
        val optionMap = HashMap<String, String>()
        optionMap["lat"] = lat.toString()
        optionMap["lon"] = lon.toString()
        optionMap["units"] = "metric"
        optionMap["appid"] = context.getString(R.string.open_weather_id)

        val call = ApiClient.getRetrofit().create(WeatherApi::class.java).getWeather(optionMap)
        call.enqueue(object : Callback<WeatherResponse> {
            override fun onResponse(call: Call<WeatherResponse>, response: Response<WeatherResponse>) {
                progressDialog.hide()
                // A null body ends here with the dialog hidden and no listener call or toast. Only
                // a cod of 200 counts as success; any other code shows No Results.
                response.body()?.let { body ->
                    if (body.cod == 200.0) {
                        // Only the first weather condition's icon and description are used.
                        val icon = body.weather!![0].icon
                        val description = body.weather!![0].description
                        val temp = body.main!!.temp.toString()
                        // For example, the name Paris and the country FR give "Paris , FR".
                        val countryName = "$name , ${body.sys!!.country}"

                        weatherApiResponse.onPlaceSelected(WeatherSummary(
                            cityName =  countryName,
                            temperature =  temp,
                            description = description!!,
                            weatherIcon = icon!!
                        ))
                    } else {
                        Toast.makeText(context, "No Results", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<WeatherResponse>, t: Throwable) {
                progressDialog.dismiss()
                Toast.makeText(context, t.message.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
