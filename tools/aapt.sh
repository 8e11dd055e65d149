#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (classes.jar into target/classes, test
# AARs into target/test-classes), then compiles the app's res/ and the AARs' res/ with aapt: the
# resource apk that Robolectric loads (target/resources.ap_) and R.java for the app's packages and
# each library package that reads an R. The ids that the first commit's id classes give are pinned
# through a generated values/public.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
unpack() { # AAR_DIR CLASSES_DIR
    mkdir -p "$2"
    for file in "$1"/*.aar; do
        [ -e "$file" ] || continue
        dir=target/aars/$(basename "$file" .aar)
        [ "$file" -nt "$dir" ] || continue
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && jar xf "$OLDPWD/$file")
        [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$OLDPWD/$dir/classes.jar")
        touch "$dir"
    done
}
unpack target/aar-files target/classes
unpack target/test-aar-files target/test-classes
rm -f target/test-classes/META-INF/MANIFEST.MF target/classes/META-INF/MANIFEST.MF
rm -rf target/res target/generated-sources/r
mkdir -p target/res target/generated-sources/r
cp -r src/main/res/. target/res/
mkdir -p target/res/values
libs=()
dirs=()
packages=ui:app.collage:app.landerex
for aar in $(ls -d target/aars/*/ | grep -v /monitor-); do
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && { libs+=(-S "$aar/res"); dirs+=("$aar/res"); }
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages="$packages:$package"
done
python3 tools/public_ids.py src/main/java target/res "${dirs[@]}" > target/public.xml
mv target/public.xml target/res/values/public.xml
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S target/res "${libs[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
