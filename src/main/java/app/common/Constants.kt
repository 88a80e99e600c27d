package app.common

/** The numbers the phrase menu offers for tuning run from 1 to this. */
const val MAX_NUMBER = 100
