/*
 * RecyclerView adapter for rows of place pairs in which some list entries are ad slots rather than
 * places. getItemViewType maps each PlacePair to 0 (Facebook rectangle ad), 1 (AdMob medium
 * rectangle) or 2 (a two-card place row). onCreateViewHolder builds the matching view and loads
 * any ad when the view is created, not when it is bound. onBindViewHolder fills only place rows.
 * Card taps pass the tapped place's name to the NameListener through logModuleElapsed.
 */
package com.soltezo.finder.adapters

import android.app.Activity
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.AdSize as FbAdSize
import com.facebook.ads.AdView as FbAdView
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.soltezo.finder.callback.NameListener
import com.soltezo.finder.history.PlacePair
import com.soltezo.finder.util.AppPreferences

class PlaceAdapter(
    private val activity: Activity,
    private val adsPref: AppPreferences,
    private val listener: NameListener,
    private val placeList: List<PlacePair>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            0 -> {
                // The Facebook ad view takes its placement id from resources and uses the fixed
                // 250-dp-high rectangle size.
                val fbAd = FbAdView(activity, activity.getString(R.string.fb_medium_id), FbAdSize.RECTANGLE_HEIGHT_250)
                // fbAd.loadAd() is called only when transactionDetails and productId are both empty
                // strings; either set skips the call, but the row still holds fbAd.
                if (adsPref.getTransactionDetails() == "") {
                    if(adsPref.getProductId() == "") {
                        fbAd.loadAd()
                    }
                }
                // The ad view itself becomes the item view, with no wrapping layout.
                return AdViewHolder(fbAd)
            }
            1 -> {
                val linearLayout = LinearLayout(activity)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                // A full-width row with centered gravity keeps the fixed-size medium rectangle
                // horizontally centered.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                linearLayout.layoutParams = params
                linearLayout.gravity = Gravity.CENTER
                // AdMob needs both the unit id and the ad size set before loadAd is called, which
                // is why they come first.
                val adView = AdView(activity)
                adView.adUnitId = activity.getString(R.string.medium_ad_id)
                adView.adSize = AdSize.MEDIUM_RECTANGLE
                // Same gating as the view type 0 row: adView.loadAd() runs only when both values are
                // empty strings.
                if (adsPref.getTransactionDetails() == "") {
                    if(adsPref.getProductId() == "") {
                        adView.loadAd(AdRequest.Builder().build())
                    }
                }
                linearLayout.addView(adView)
                return AdViewHolder(linearLayout)
            }
            else -> {
                // Every view type other than 0 and 1 inflates item_place; getItemViewType yields
                // only 2 for these rows.
                return PlaceViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)
                )
            }
        }
    }

    // Entries named "FB" or "AdMOB" without an image stand for ad slots
    override fun getItemViewType(position: Int): Int {
        // Example: placeName1 "FB" with imageResId1 0 gives type 0, while "FB" with a real
        // drawable id gives 2 and is shown as an ordinary place.
        if(placeList[position].placeName1 == "FB" && placeList[position].imageResId1 == 0) {
            return 0
        } else if (placeList[position].placeName1 == "AdMOB" && placeList[position].imageResId1 == 0) {
            return 1
        }
        return 2
    }

    override fun getItemCount(): Int = placeList.size //total number of elements in the list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows return early, because their content was set up once in onCreateViewHolder, so a
        // recycled ad row is neither refilled nor reloaded.
        if (holder.itemViewType == 0) {
            return
        } else if (holder.itemViewType == 1) {
            return
        } else if (holder is PlaceViewHolder) {
            holder.bind(placeList[position])
        }
    }

    /**
     * Holds an ad view or its wrapper and keeps no state beyond the item view.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            init()
        }

        private fun init() {
        }
    }

    inner class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            setupClickListeners()
        }

        private fun setupClickListeners() {
            // Each card reports its own half of the pair: cardView sends placeName1 and cardView2
            // sends placeName2, both looked up through adapterPosition at tap time.
            itemView.findViewById<CardView>(R.id.cardView).setOnClickListener {
                listener.logModuleElapsed(placeList[adapterPosition].placeName1)
            }
            itemView.findViewById<CardView>(R.id.cardView2).setOnClickListener {
                listener.logModuleElapsed(placeList[adapterPosition].placeName2)
            }
        }
        fun bind(place: PlacePair) {
            // Images are set from the resource ids stored in the pair, so each id must point to a
            // valid drawable.
            itemView.findViewById<ImageView>(R.id.imageView_placeImageUrl1).setImageResource(place.imageResId1)
            itemView.findViewById<TextView>(R.id.textView_placeName1).text = place.placeName1
            itemView.findViewById<ImageView>(R.id.imageView_placeImageUrl2).setImageResource(place.imageResId2)
            itemView.findViewById<TextView>(R.id.textView_placeName2).text = place.placeName2
        }
    }
}
