package permission

/**
 * DeniedAndNoPrompt is kept apart from Denied because the system no longer shows the prompt.
 */
enum class PermissionState {
    Granted, // 授予
    Denied, // 拒绝
    DeniedAndNoPrompt, // 拒绝且不再提示
    Unhandled // 未处理
}
