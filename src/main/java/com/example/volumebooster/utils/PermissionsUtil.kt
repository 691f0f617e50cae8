/*
 * Checks whether storage or media-audio read permissions are granted, and offers a dialog that
 * leads to this app's system settings page. allPermissionsGranted13 checks the READ_MEDIA_AUDIO
 * list and allPermissionsGranted checks the READ_EXTERNAL_STORAGE list; the caller picks which one
 * applies. In the dialog, the confirm button dismisses it and then opens the app details screen,
 * while the cross only dismisses it.
 */
package com.example.volumebooster.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.example.volumebooster.databinding.DialogueShutdownBinding

object PermissionsUtil {
    val REQUIRED_PERMISSIONS = arrayOf<String>(
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    )


    var REQUIRED_PERMISSIONS_13 = arrayOf<String>(
        android.Manifest.permission.READ_MEDIA_AUDIO
    )


    fun allPermissionsGranted13(context: Context): Boolean {
        for (item in REQUIRED_PERMISSIONS_13) {
            Log.d("CAMERA_FRAGMENT", "Camera Permission Granted")
            // The loop returns false at the first permission that is not granted; an empty list
            // returns true.
            if (ContextCompat.checkSelfPermission(context, item) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    fun allPermissionsGranted(context: Context): Boolean {
        for (item in REQUIRED_PERMISSIONS) {
            Log.d("CAMERA_FRAGMENT", "Camera Permission Granted")
            if (ContextCompat.checkSelfPermission(context, item) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    fun showCustomDialog(context: Context) {
        val binding = DialogueShutdownBinding.inflate(LayoutInflater.from(context))
        val dialogView = binding.root
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        val dialog = builder.create()
        // Clearing the default window background means only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()

        binding.btn.setOnClickListener {
            dialog.dismiss()
            openAppSettings(context)
        }
        binding.cross.setOnClickListener {
            dialog.dismiss()
        }
    }
    private fun openAppSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package-scheme URI built from this app's own package name points the settings
            // screen at this app's details page.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }
}
