// Stand-in: AppCompat's activity (an AAR).
package androidx.appcompat.app

open class AppCompatActivity : android.app.Activity()
