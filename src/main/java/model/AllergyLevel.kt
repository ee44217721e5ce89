package model

/** One row of the pollen level legend: title, level label and colour resource. */
class AllergyLevel<A, B, C>(val title: A, val level: B, val colorRes: C)
