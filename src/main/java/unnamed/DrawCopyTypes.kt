/*
 * Small types the drawing code builds on: single-operation interfaces, mutable holders, and no-op
 * render targets and memory callbacks. CurveMath and OutlineFactory only forward to the object
 * passed in. ViewAttachStateListener ties a ViewRenderHolder's callback registration to its view
 * being attached to a window.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.view.View
import kotlin.jvm.internal.Lambda

// Plain types of the graphics copies (FloatCurveFunction, ScaledPainter, ViewRenderHolder and
// DeviceQueryFunction kinds 0-2); the library's own are internal or final.

/** kotlin.jvm.internal.Lambda (the base of compiled lambdas). */
abstract class ArityLambda(arity: Int) : Lambda<Any?>(arity)

interface Curve

interface CurveTarget {
    fun evaluate(flag: Boolean, curves: Array<Curve>, t: Float): Any?
}

object CurveMath {
    @JvmStatic fun evaluate(target: CurveTarget, flag: Boolean, curves: Array<Curve>, t: Float) = target.evaluate(flag, curves, t)
}

interface ClipSpec
interface DrawStage

/** Kotlin's Ref.ObjectRef under another name. */
class ObjectHolder {
    /**
     * Starts null and is read and written directly, so all code sharing one holder sees each
     * other's assignments.
     */
    @JvmField var value: Any? = null
}

interface DrawTarget {
    fun drawScaled(size: Long, scale: Float, clip: ClipSpec, next: DrawStage, paint: Function1<Any?, Any?>)
}

interface RenderHolderApi {
    fun acquire(): RenderTarget
    fun release(target: RenderTarget)
}

abstract class AttachableView(context: Context) : View(context)

class DrawingCanvas

/** A drawing target handed out by ViewRenderHolder; this plain one holds nothing to free. */
class RenderTarget(@JvmField val canvas: DrawingCanvas) {
    /**
     * dispose is a no-op, so freeing a target changes nothing unless the caller also writes
     * released.
     */
    @JvmField var released = false
    fun dispose() {}
}

/** The memory callbacks ViewRenderHolder registers; this plain one ignores them. */
class ComponentCallbackHandler : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
    override fun onTrimMemory(level: Int) {}
}

/** Registers the holder's callbacks while its view is attached (kind 0). */
class ViewAttachStateListener(@JvmField val kind: Int, @JvmField val holder: ViewRenderHolder) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // The flag keeps the same callbacks from being registered twice when the view is attached
        // again without a detach in between.
        if (!holder.callbacksRegistered) {
            // Registration uses the application context, the same one unregistered on detach, so
            // the pair matches whatever Activity context the view carries.
            v.context.applicationContext.registerComponentCallbacks(holder.callbacks)
            holder.callbacksRegistered = true
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Unregisters and clears the flag on every detach, even when attach skipped registration,
        // so the next attach registers afresh.
        v.context.applicationContext.unregisterComponentCallbacks(holder.callbacks)
        holder.callbacksRegistered = false
    }
}

/** The draw-with-cache scope of the cursor handle: its size, its handle image, and onDraw. */
abstract class CacheDrawContext(@JvmField val canvasSize: CanvasSize) {
    abstract fun createOutline(radius: Float): Any?
    abstract fun onDraw(drawing: RadiusDrawing): Any?
    class CanvasSize(private val packed: Long) {
        fun packedValue() = packed
    }
}

object OutlineFactory {
    @JvmStatic fun create(scope: CacheDrawContext, radius: Float) = scope.createOutline(radius)
}

class RadiusDrawing(@JvmField val radius: Float, @JvmField val outline: Any?, @JvmField val action: DrawAction)

class DrawAction(@JvmField val kind: Int, @JvmField val color: Long)

/** A frame awaiter: the callback and the continuation it resumes. */
class PendingCall {
    /**
     * Both fields start null, so code resuming a PendingCall must check them first.
     */
    @JvmField var callback: ComposeFunction? = null
    @JvmField var continuation: ContinuationHandle? = null
}

interface ContinuationHandle {
    fun resume(outcome: Any?)
}

interface PropertyReceiver {
    fun set(key: PropertyKey, value: Any?)
}

class PropertyKey(@JvmField val name: String)

enum class Placement { Middle }

enum class AnchorSource { Cursor }

class AnchorValue(@JvmField val source: AnchorSource, @JvmField val position: Long, @JvmField val placement: Placement, @JvmField val visible: Boolean)
