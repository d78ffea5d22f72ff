package uts.dramaverse.android
