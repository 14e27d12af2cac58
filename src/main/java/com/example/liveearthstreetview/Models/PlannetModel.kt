/*
 * Holds three read-only strings: titlee, iconview and datajson.
 */
package com.example.liveearthstreetview.Models

class PlannetModel(val titlee:String, val iconview:String, val datajson:String)
