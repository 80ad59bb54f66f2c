// Stand-in for ML Kit's code scanner (the camera is a device): the scan yields the text of the system property
// agent.qr, or of the file that agent.qrFile names; it fails when that file can't be read and is cancelled when neither is set.
package com.google.mlkit.vision.codescanner

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.File

class GmsBarcodeScannerOptions private constructor(val formats: List<Int>) {
    class Builder {
        private var formats = listOf<Int>()

        fun setBarcodeFormats(format: Int, vararg more: Int) = apply { formats = listOf(format) + more.toList() }

        fun build() = GmsBarcodeScannerOptions(formats)
    }
}

class GmsBarcodeScanner internal constructor(private val options: GmsBarcodeScannerOptions) {
    fun startScan(): Task<Barcode> {
        val source = TaskCompletionSource<Barcode>()
        val text = System.getProperty("agent.qr")
        val file = System.getProperty("agent.qrFile")
        when {
            text != null -> source.setResult(Barcode(text))
            file != null -> runCatching { File(file).readText().trim() }
                .onSuccess { source.setResult(Barcode(it)) }
                .onFailure { source.setException(Exception("Could not read the QR code from $file: ${it.message}")) }
            else -> source.setCanceled()
        }
        return source.task
    }
}

object GmsBarcodeScanning {
    @JvmStatic fun getClient(context: Context, options: GmsBarcodeScannerOptions) = GmsBarcodeScanner(options)
}
