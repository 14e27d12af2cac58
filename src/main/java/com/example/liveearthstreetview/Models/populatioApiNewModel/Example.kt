package com.example.liveearthstreetview.Models.populatioApiNewModel

/**
 * Response type of weatherApiInterface.getpopulationWithCity, which nothing calls; it reads no
 * fields.
 */
class Example
