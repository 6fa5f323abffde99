package com.valmelor.android.weight

/** The page's loading dialog; RequestViewModel only keeps a reference to it, nothing in the build shows it. */
class LoadingDialog
