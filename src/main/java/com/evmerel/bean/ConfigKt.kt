/*
 * Lets a Kotlin block fill in a Config: the device platform, data directory, log switch and a
 * packed Any named xx. _create binds a Config.Builder, each property and clear method passes
 * straight through to it, and _build produces the message. ProtoDslMarker stops nested blocks from
 * reaching this receiver implicitly.
 */
package com.evmerel.bean

object ConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evmerel.bean.Config.Builder
  ) {
    companion object {
      /**
       * Internal but PublishedApi so that the public inline config and copy functions can call it.
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evmerel.bean.Config.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evmerel.bean.Config = _builder.build()

    /**
     * ```
     * 设备平台
     * ```
     */
    var platform: com.evmerel.bean.Config.DeviceType
      @JvmName("getPlatform")
      get() = _builder.getPlatform()
      @JvmName("setPlatform")
      set(value) {
        _builder.setPlatform(value)
      }
    /**
     * ```
     * 设备平台
     * ```
     */
    fun clearPlatform() {
      _builder.clearPlatform()
    }

    /**
     * ```
     * 数据目录
     * ```
     */
    var dataDir: kotlin.String
      @JvmName("getDataDir")
      get() = _builder.getDataDir()
      @JvmName("setDataDir")
      set(value) {
        _builder.setDataDir(value)
      }
    /**
     * ```
     * 数据目录
     * ```
     */
    fun clearDataDir() {
      _builder.clearDataDir()
    }

    /**
     * ```
     * 日志开关
     * ```
     */
    var log: com.evmerel.bean.Config.LogSwitch
      @JvmName("getLog")
      get() = _builder.getLog()
      @JvmName("setLog")
      set(value) {
        _builder.setLog(value)
      }
    /**
     * ```
     * 日志开关
     * ```
     */
    fun clearLog() {
      _builder.clearLog()
    }

    /**
     * The getter returns the builder's default Any when xx is unset, never null, so only hasXx
     * tells an unset field from an empty one.
     */
    var xx: com.google.protobuf.Any
      @JvmName("getXx")
      get() = _builder.getXx()
      @JvmName("setXx")
      set(value) {
        _builder.setXx(value)
      }
    fun clearXx() {
      _builder.clearXx()
    }
    /**
     * @return Whether the xx field is set.
     */
    fun hasXx(): kotlin.Boolean {
      return _builder.hasXx()
    }
  }
}
