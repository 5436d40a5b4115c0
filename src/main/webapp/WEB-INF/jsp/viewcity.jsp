<html><head><title>Cities</title></head><body>
<%@ include file="header.jspf" %>
<h2>Cities</h2>
<p><a href="addcity.html">Add</a></p>
<table border="1">
<tr><th>Name</th><th></th></tr>
<c:forEach items="${cityList}" var="r" begin="${begin}" end="${end}">
<tr><td><c:out value="${r.cityname}"/></td><td><a href="editcity.html?cid=${r.cityid}">Edit</a> <a href="deletecity.html?cid=${r.cityid}">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
