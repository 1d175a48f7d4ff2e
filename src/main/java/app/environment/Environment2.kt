/*
 * Three server environments, each carrying the display label EnvironmentManager matches on.
 */
package app.environment

enum class Environment2(val displayName: String,) {
    Production("生产环境"),
    QuasiProduction("准生产环境"),
    Test("测试环境");
}
