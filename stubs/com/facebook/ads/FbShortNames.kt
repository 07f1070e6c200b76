/*
 * Stand-in for Facebook Audience Network's Ad and AdError under their shortened names. The
 * interface l is implemented with parameters typed a_2/b_2 in one file and a/b in another, so
 * each pair must be one type: typealiases.
 */
package com.facebook.ads

typealias a = Ad
typealias a_2 = Ad
typealias b = AdError
typealias b_2 = AdError
