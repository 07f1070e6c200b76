/*
 * Runs the home screen: onCreate sets the layout, starts the StartApp, Google Mobile Ads and
 * Firebase SDKs, loads a banner, a Facebook medium ad and two interstitials, creates the c_2
 * object and then wires the tiles. Most tiles hand the two interstitial fields and a target Intent
 * to AdManager.showAdThenStart. The speed camera tile instead opens a dialog whose positive button
 * sends the typed speed to SpeedometerActivity. The c_2.b_2 callbacks D_, E_ and a(productId,
 * details) all end in hideAdsIfPurchased, which hides the no-ads icon and banner when
 * billingProcessor.a(packageName) returns true.
 */
package com.soltezo.finder.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.c.a.a.a.c_2
import com.c.a.a.a.h
import com.facebook.ads.InterstitialAd as FbInterstitialAd
import com.funfreeappsvalleies.gps.routes.finder.maps.transit.navigation.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.soltezo.finder.ResourceIds
import com.soltezo.finder.util.AdManager
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

class MainActivity : BaseActivity(), MaterialDialog.SingleButtonCallback, c_2.b_2 {
   /**
    * Stays null until initDialog runs, so onActivityResult and onDestroy check it and the no-ads
    * click uses a safe call that does nothing while it is null.
    */
   private var billingProcessor: c_2? = null
   override val layoutResId: Int get() {
      return R.layout.activity_main
   }

   /**
    * Assigned in onCreate before setClickListeners runs; the click lambdas read the field when
    * tapped, so a reload in hideAdsIfPurchased reaches later taps.
    */
   private lateinit var interstitialAd3: InterstitialAd
   private lateinit var fbInterstitialAd4: FbInterstitialAd
   protected override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(layoutResId)
      // StartApp's splash and auto interstitial are switched off; an exception from
      // disableAutoInterstitial is swallowed so it cannot abort onCreate.
      StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false)
      StartAppAd.disableSplash()
      try {
         StartAppAd.disableAutoInterstitial()
      } catch (e: Exception) {
      }

      // Mobile Ads is initialized with the app id from resources before any banner or interstitial
      // is loaded below.
      MobileAds.initialize(this, getString(R.string.app_id))
      FirebaseApp.initializeApp(this)
      // The messaging topic name is the app's own package name.
      FirebaseMessaging.getInstance().subscribeToTopic(getPackageName())
      loadBannerAds()
      loadFbMediumAd()
      interstitialAd3 = loadInterstitialAd()
      fbInterstitialAd4 = loadFbInterstitialAd()
      // initDialog runs after the ads are loaded and before the listeners are set.
      initDialog()
      setClickListeners()
   }

   private fun setClickListeners() {
      findViewById<LinearLayout>(ResourceIds.Id.layout_moreApps)
         .setOnClickListener({ openDeveloperPage() })
      findViewById<LinearLayout>(ResourceIds.Id.layout_share)
         .setOnClickListener({ shareApp() })
      findViewById<LinearLayout>(ResourceIds.Id.layout_rateUs)
         .setOnClickListener({ rateApp() })
      findViewById<LinearLayout>(ResourceIds.Id.layout_routeFinder)
         .setOnClickListener({
            AdManager.showAdThenStart(
               this,
               interstitialAd3,
               fbInterstitialAd4,
               Intent(


                  this,
                  RouteFinderActivity::class.java ))
         })
      findViewById<LinearLayout>(ResourceIds.Id.layout_speedLimitCamera)
         .setOnClickListener({
            AdManager.showAdThenStart(
               this,
               interstitialAd3,
               fbInterstitialAd4,
               Intent(



                  this,
                  MapsActivity::class.java ))
         })
      findViewById<LinearLayout>(ResourceIds.Id.layout_speedCameraDetector)
         .setOnClickListener({ showSpeedLimitDialog() })
      findViewById<LinearLayout>(ResourceIds.Id.layout_carParkingFinder)
         .setOnClickListener({
            AdManager.showAdThenStart(
               this,
               interstitialAd3,
               fbInterstitialAd4,
               Intent(


                  this,
                  CarParkingFinderActivity::class.java ))
         })
      // Passes this activity and the package name; the package name is also the id that
      // hideAdsIfPurchased checks.
      findViewById<ImageView>(ResourceIds.Id.imageView_noAds)
         .setOnClickListener({ billingProcessor?.a(this, getPackageName()) })
   }

   /**
    * Back opens ExitActivity and finish removes this screen, so it does not stay underneath.
    */
   override fun onBackPressed() {
      startActivity(Intent(this, ExitActivity::class.java))
      finish()
   }

   private fun initDialog() {
      c_2.a(this)
      billingProcessor = c_2(this, getString(R.string.in_app_purchases), this)
   }

   /**
    * The non-null assertion relies on initDialog having already set billingProcessor. On a true
    * result both interstitial fields are reloaded, and the icon and the R.id.adView banner are set
    * to GONE.
    */
   private fun hideAdsIfPurchased() {
      if (billingProcessor!!.a(getPackageName())) {
         findViewById<ImageView>(ResourceIds.Id.imageView_noAds).setVisibility(View.GONE)
         interstitialAd3 = loadInterstitialAd()
         fbInterstitialAd4 = loadFbInterstitialAd()
         findViewById<AdView>(R.id.adView).setVisibility(View.GONE)
      }
   }

   override fun D_() {
      hideAdsIfPurchased()
   }

   override fun E_() {
      hideAdsIfPurchased()
   }

   /**
    * Stores the product id and, only when details is non-null, its toString text in appSettings
    * before hiding the ads.
    */
   override fun a(productId: String, details: h?) {
      appSettings.setProductId(productId)
      if (details != null) {
         appSettings.setTransactionDetails(details.toString())
      }
      hideAdsIfPurchased()
   }

   /**
    * billingProcessor gets the result first; super handles it only when that call returns false or
    * when billingProcessor is null.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      if (billingProcessor != null) {
         if (!billingProcessor!!.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
         }
      } else {
         super.onActivityResult(requestCode, resultCode, data)
      }
   }

   protected override fun onDestroy() {
      super.onDestroy()
      if (billingProcessor != null) {
         // Called after super.onDestroy, and only when initDialog has created the object.
         billingProcessor!!.c()
      }
   }

   /**
    * Clicks are handled only when dialog.tag equals the string given to .tag() in
    * showSpeedLimitDialog. A null result is ignored.
    */
   override fun onClick(dialog: MaterialDialog, which: DialogAction) {
      if (dialog.tag == null) {
         return
      }
      if (dialog.tag == "showDialogToGetSpeedLimit") {
         when (which) {
            DialogAction.POSITIVE -> {
               AdManager.showAdThenStart(
                  this,
                  interstitialAd3,
                  fbInterstitialAd4,
                  Intent(


                     this,
                     SpeedometerActivity::class.java )
                     .putExtra("speed", speedLimitEditText?.getText().toString().toDouble()))
               // The dialog is dismissed only after the ad-then-start call returns.
               dialog.dismiss()
            }
            DialogAction.NEGATIVE -> dialog.dismiss()
            DialogAction.NEUTRAL -> throw NotImplementedError()
         }
      }
   }

   private var dialog2: MaterialDialog? = null
   private var speedLimitEditText: EditText? = null
   private var positiveButton: View? = null
   /**
    * The dialog cannot be cancelled by back or outside taps, so it closes only through Yes or No.
    * Both buttons route to onClick, which identifies this dialog by its tag.
    */
   private fun showSpeedLimitDialog() {
      dialog2 = MaterialDialog.Builder(this)
         .tag("showDialogToGetSpeedLimit")
         .cancelable(false)
         .title("GPS Speed Camera")
         .customView(R.layout.speed_limit_dialog, true)
         .positiveText("Yes")
         .onPositive(this as MaterialDialog.SingleButtonCallback)
         .negativeText("No")
         .onNegative(this as MaterialDialog.SingleButtonCallback)
         .build()
      // The button is fetched before show so the TextWatcher and the disabling after show act on
      // the same view.
      positiveButton = dialog2!!.getActionButton(DialogAction.POSITIVE)
      if (dialog2!!.customView != null) {
         speedLimitEditText = if (dialog2 != null && dialog2!!.customView != null)
            dialog2!!.customView!!.findViewById(R.id.editText_speedLimit) as EditText?
         else
            null
         speedLimitEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
               s: CharSequence?, start: Int, before: Int,
               count: Int
            ) {
               // Enables Yes as soon as any text exists: typing "5" enables it, and deleting back
               // to "" disables it again.
               positiveButton?.isEnabled = s.toString().length > 0
            }

            override fun beforeTextChanged(
               s: CharSequence?, start: Int, count: Int,
               after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
         })
      }
      dialog2!!.show()
      // The positive button stays disabled until a speed limit is entered
      positiveButton?.isEnabled = false
   }

   /**
    * Errors reported through this callback are ignored.
    */
   override fun a(errorCode: Int, error: Throwable?) {}
}
