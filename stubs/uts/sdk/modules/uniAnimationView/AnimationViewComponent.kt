// Stand-in for the uni-app x built-in module uni-animation-view (Lottie player), written for this
// project: only the tag name the render functions use; the host renders it as a plain element.
package uts.sdk.modules.uniAnimationView

object AnimationViewComponent {
    const val name: String = "animation-view"
}
