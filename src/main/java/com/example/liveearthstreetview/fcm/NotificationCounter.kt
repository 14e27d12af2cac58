/*
 * Keeps a receive count per notification in Firebase Realtime Database. It reads the current value
 * once and writes it back one higher from inside the read's callback. The result reaches the
 * caller only asynchronously, through onSuccess or onFailure.
 */
package com.example.liveearthstreetview.fcm

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Counts how many times each notification was received, in the Realtime Database under
 * notifications/<NotificationID>/count.
 */
object NotificationCounter {

    /**
     * Reads the notification's count once, writes it back one higher and hands the new count to
     * onSuccess; a cancelled read or a failed write goes to onFailure.
     */
    fun incrementNotificationCount(
        notificationId: String,
        onSuccess: (Long) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val countRef = FirebaseDatabase.getInstance()
            .getReference("notifications")
            .child(notificationId)
            .child("count")

        // Registered as a continuous listener, but each callback detaches it on its first run, so
        // one call handles exactly one snapshot or one cancellation.
        countRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Only the first snapshot is wanted, so the listener goes before the write.
                countRef.removeEventListener(this)
                // A missing node reads as null and counts as 0, so the first increment writes 1; a
                // stored 4 becomes 5.
                val newCount = (snapshot.getValue(Long::class.javaObjectType) ?: 0L) + 1
                countRef.setValue(newCount)
                    .addOnSuccessListener { onSuccess(newCount) }
                    .addOnFailureListener { exception -> onFailure(exception) }
            }

            override fun onCancelled(error: DatabaseError) {
                countRef.removeEventListener(this)
                // Only the error's message is passed on, not its code.
                onFailure(Exception(error.message))
            }
        })
    }
}
