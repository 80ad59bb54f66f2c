// Stand-in for ML Kit's Barcode (served only as an Android archive): a scanned code's text.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
