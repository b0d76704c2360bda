#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build without Gradle or the Android SDK.
# Run by exec-maven-plugin in generate-sources (see pom.xml):
#   bash tools/android-prep.sh <target dir> <src/main dir> [<excluded source paths>]
# Before it, maven-dependency-plugin (build-classpath) listed the resolved AAR files, ':'-separated, in
#   <target>/aar/main.txt (compile + runtime scope) and <target>/aar/test.txt (test-only AARs).
# It makes:
#   <target>/classes/...              every main AAR's classes.jar (+ libs/*.jar), unzipped: so they are on the
#                                     compile and test class path (Maven puts no AAR on a class path)
#   <target>/test-classes/...         the same for test-only AARs (androidx.test:monitor, ...)
#   <target>/generated-sources/r/...  R.java of the app (aapt), of the bundled SDK io.belsatra.sdk.android.bas
#                                     and of each AAR package that has resources
#   <target>/app.ap_                  resource APK (resources.arsc, compiled res/, assets/, manifest) that Robolectric loads
#   <target>/src/...                  links to every source under src/main/java and stubs/ but the excluded ones
#                                     (pom.xml, build.excluded: paths below those roots, shell globs); both
#                                     compilers read this tree
# Needs: bash, unzip, sed, awk, Debian's aapt (package aapt) and framework-res.apk (package android-framework-res).
set -euo pipefail

TARGET=${1:?usage: android-prep.sh <target dir> <src/main dir>}
SRC=${2:?usage: android-prep.sh <target dir> <src/main dir>}
EXCLUDED=${3:-}
JETIFY='@(OneSignal|calligraphy)-*.aar'   # AARs whose classes name the old support library
shopt -s extglob
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-prep: $AAPT not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: unzip not found: apt-get install unzip" >&2; exit 1; }

EXPLODED=$TARGET/aar-exploded
GEN=$TARGET/generated-sources/r
rm -rf "$EXPLODED" "$GEN" "$TARGET/aapt" "$TARGET/jetified"
mkdir -p "$EXPLODED/main" "$EXPLODED/test" "$GEN" "$TARGET/aapt" "$TARGET/classes" "$TARGET/test-classes"

# 0. The source tree that both compilers read: links to src/main/java and stubs/, less the excluded paths.
rm -rf "$TARGET/src"
for root in "$SRC/java" "$SRC/../../stubs"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's#^\./##' | while read -r f; do
    for pat in $EXCLUDED; do
      # shellcheck disable=SC2053
      [[ $f == $pat ]] && continue 2
    done
    mkdir -p "$TARGET/src/$(dirname "$f")"
    ln -sf "$(cd "$root" && pwd)/$f" "$TARGET/src/$f"
  done
done

# 1. Unzip each AAR into its own folder (numbered in Maven's dependency order: direct dependencies first);
#    its classes.jar and libs/*.jar go into the class output folder.
unpack() {  # <list file> <exploded folder> <classes folder>
  local list n=0 aar d jar
  [ -s "$1" ] || return 0
  IFS=: read -r -a list < "$1" || true   # the file has no final newline
  for aar in "${list[@]}"; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    d=$2/$(printf '%03d' $n)-$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] || continue
      if [[ $(basename "$aar") == $JETIFY ]]; then
        cp "$jar" "$TARGET/jetifier/in/$(basename "$d")-$(basename "$jar")"
      else
        unzip -q -o "$jar" -d "$3"
      fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$TARGET/aar/main.txt" "$EXPLODED/main" "$TARGET/classes"
# Libraries that name the old support library (android.support.*) are converted to AndroidX by tools/Jetify.java:
# Glide's jar (copied to jetifier/in by the pom) and the classes of the AARs below.
java -cp "$TARGET/jetifier/lib/*" "$(dirname "$0")/Jetify.java" "$TARGET/jetified" "$TARGET"/jetifier/in/*.jar
for jar in "$TARGET"/jetified/*.jar; do
  unzip -q -o "$jar" -d "$TARGET/classes"
done
unpack "$TARGET/aar/test.txt" "$EXPLODED/test" "$TARGET/test-classes"

# 2. aapt v1 rejects three aapt2-era forms that newer AARs use; rewrite them in the unpacked copies:
#    <id name="x"/>                       -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1: "Found tag id where item is expected")
#    <attr format="f" name="android:x"/>  -> <attr name="android:x"/>      (constraintlayout 2.x: "Attribute android:x has already been defined")
#    "@id/x" before its "@+id/x"          -> "@+id/x", outside values/    (material 1.3+: "No resource found that matches the given name")
RES_ARGS=()
declare -A PKG_RTXT=()   # AAR package -> its R.txt file(s), one per line
PKGS=()
for d in "$EXPLODED"/main/*/; do
  [ -d "$d" ] || continue
  d=${d%/}
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then
      [ -n "${PKG_RTXT[$pkg]:-}" ] || PKGS+=("$pkg")
      PKG_RTXT[$pkg]+="$d/R.txt"$'\n'
    fi
  fi
done

# 3. Compile everything into one resource table. src/main/res comes first and wins; AAR res/ folders are
#    overlays, earlier ones win (--auto-add-overlay adds what only they define).
#    The assets of src/main/assets and of every AAR (e.g. ThreeTenABP's time-zone data) go into the same APK,
#    where Robolectric's AssetManager finds them; the app's own win.
rm -rf "$TARGET/assets" && mkdir -p "$TARGET/assets"
for a in "$EXPLODED"/main/*/assets "$SRC/assets"; do
  if [ -d "$a" ]; then cp -r "$a"/. "$TARGET/assets"; fi
done
ASSET_ARGS=(-A "$TARGET/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$SRC/AndroidManifest.xml" \
  -S "$SRC/res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --output-text-symbols "$TARGET/aapt" \
  -F "$TARGET/app.ap_"

# 4. One R class per AAR package: the names in the AAR's R.txt, the values from the final table (aapt's R.txt),
#    as Gradle does for libraries. (aapt --extra-packages also works, but writes the whole table into every
#    package: ~65 MB of source for this app, 20 s more build time.)
for pkg in "${PKGS[@]}"; do
  mapfile -t rtxts < <(printf '%s' "${PKG_RTXT[$pkg]}")
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; typ[key] = $1; next }
    {
      key = $2 " " $3
      if (!(key in val) || seen[key]++) next
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " typ[key] " " $3 " = " val[key] ";\n"
    }
    END {
      print "/* Generated by tools/android-prep.sh from the AAR R.txt and the app resource table. */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (j = 0; j < n; j++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[j], order[j], body[order[j]]
      print "}"
    }' "$TARGET/aapt/R.txt" "${rtxts[@]}" > "$out"
done

# 5. The bundled beacon SDK (io.belsatra.sdk.android.bas) reads its resources through its own R class: the app's
#    resources whose names start with io_belsatra_sdk_ (src/main/res), with the values of the final table.
SDK_R=$GEN/io/belsatra/sdk/android/bas/R.java
mkdir -p "$(dirname "$SDK_R")"
awk '
  $3 ~ /^io_belsatra_sdk_/ {
    if (!($2 in body)) order[n++] = $2
    body[$2] = body[$2] "    public static final " $1 " " $3 " = " $4 ";\n"
  }
  END {
    print "/* Generated by tools/android-prep.sh: the SDK resources of the app resource table. */"
    print "package io.belsatra.sdk.android.bas;\n\npublic final class R {\n  private R() {}"
    for (j = 0; j < n; j++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[j], order[j], body[order[j]]
    print "}"
  }' "$TARGET/aapt/R.txt" > "$SDK_R"

echo "android-prep: $(ls "$EXPLODED/main" | wc -l) main AARs, $(ls "$EXPLODED/test" | wc -l) test AARs, ${#PKGS[@]} AAR R classes, $TARGET/app.ap_"
