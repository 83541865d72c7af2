#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin listed the AARs in target/aars.txt.
# 1. pins the ids of the committed src/main/java/com/app/riciclario/R.java (public.xml in target/res-ids),
# 2. unpacks each AAR: classes.jar (+ libs/*.jar) into target/classes, res/ (with aapt v1 fix-ups) as an overlay,
# 3. runs Debian's aapt v1: R.java for the manifest package (it.riciclario.app) and every library package,
#    and target/resources.ap_ for Robolectric,
# 4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/res-ids"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/res-ids/values"

# ids of the committed R keep their values: every entry becomes <public>, ids are declared too.
# aapt v1 must give attr the first type id (0x7f01, where the committed R has anim): attr and anim are
# left to aapt; no code reads R.attr, R.anim or R.styleable.
awk '/public static final class /{t=$5}
     /public static final int [A-Za-z0-9_]+ = [0-9]+;/{n=$5; v=$7; sub(";","",v);
       if (t=="styleable" || t=="attr" || t=="anim") next
       if (t=="style") gsub("_", ".", n)
       if (t=="id") printf "    <item type=\"id\" name=\"%s\"/>\n", n
       printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v}' \
  src/main/java/com/app/riciclario/R.java | { echo '<resources>'; cat; echo '</resources>'; } > "$T/res-ids/values/public.xml"

RES=(-S src/main/res -S "$T/res-ids")
PKGS=()
mapfile -t aars < <(grep -E ':aar:.*\.aar' "$T/aars.txt" | sed -E 's/^ +//')
for line in "${aars[@]}"; do
  IFS=: read -r g a _ <<<"$line"; aar=${line##*:}
  x=$T/aar-x/$g.$a
  mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    # syntax aapt2 takes and aapt v1 refuses
    find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$x/res")
  fi
  if [ -s "$x/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=it.riciclario.app
PROPS
