/*
 * RecyclerView adapter that lists earlier searched places from a fixed list and starts Google Maps
 * navigation to one when it is tapped. onCreateViewHolder and onBindViewHolder delegate to the
 * public inflateViewHolder and bindLocationHolder, so every row is a LocationHistoryViewHolder
 * whatever the viewType. Each holder sets its click listener once at creation and looks up the
 * current item through adapterPosition when tapped, so recycled rows need no rewiring.
 */
package com.soltezo.finder.adapters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.soltezo.finder.history.SearchHistoryItem

class LocationHistoryAdapter(
    private val activity: Activity,
    private val lastPlaceList: List<SearchHistoryItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because inflateViewHolder is the only holder factory this adapter uses.
        bindLocationHolder(holder as LocationHistoryViewHolder, position)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): LocationHistoryViewHolder {
        return LocationHistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_location_history, parent, false)
        )
    }

    override fun getItemCount(): Int = lastPlaceList.size

    fun bindLocationHolder(holder: LocationHistoryViewHolder, position: Int) =
        holder.bind(lastPlaceList[position])

    inner class LocationHistoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            setupClickListener(view)
        }

        private fun setupClickListener(view: View) {
            // Opens Google Maps navigation to the stored coordinates, if the app is installed
            view.setOnClickListener {
                // The item is looked up at tap time rather than captured at bind, so the
                // coordinates always match the row's current position.
                val lng = lastPlaceList[adapterPosition].placeLatLng
                val lat = lng.latitude
                val lon = lng.longitude
                // Example: latitude 40.7 and longitude -74.0 give the URI
                // google.navigation:q=40.7,-74.0.
                val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lon")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // Without this check startActivity would throw ActivityNotFoundException when
                // Google Maps is absent; here the tap simply does nothing.
                if (mapIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(mapIntent)
                }
            }
        }

        fun bind(lastPlace: SearchHistoryItem) {
            itemView.findViewById<TextView>(R.id.textView_placeName).text = lastPlace.placeName
            // Shows the coordinate object's toString text rather than a custom format.
            itemView.findViewById<TextView>(R.id.textView_placeLatLng).text =
                lastPlace.placeLatLng.toString()
            itemView.findViewById<TextView>(R.id.textView_searchedTime).text =
                lastPlace.searchedTime
        }
    }
}
