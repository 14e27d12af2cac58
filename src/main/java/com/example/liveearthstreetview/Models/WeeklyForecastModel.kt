/*
 * Holds a day string, an integer icon, a description and a temperature string.
 */
package com.example.liveearthstreetview.Models

class WeeklyForecastModel(val daydate:String, val weeklyicon:Int,val discrip:String, val temp:String)
