package uts.sdk.modules.xbPssdk

import io.dcloud.uts.UTSObject

/**
 * Options for PSSDK_init. Every value is optional here; the app supplies what it has (no key or
 * licence ships with it).
 */
open class InitOptions(
    open var appId: String? = null,
    open var vodAppId: String? = null,
    open var securityKey: String? = null,
    open var licenseAssertPath: String? = null,
    open var userId: String? = null,
    open var debug: Boolean? = false
) : UTSObject()
