package com.melnetro.active;

/**
 * Empty type that declares no fields or methods.
 */
class Profiller$ViewHolder {}
